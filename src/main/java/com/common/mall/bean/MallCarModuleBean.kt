package com.common.mall.bean

import com.aig.pepper.proto.MallPropsLabelList

/**
 * One label of the props mall (a car or an avatar frame label).
 */
class MallCarModuleBean(val label: MallPropsLabelList.LabelDetail)
