/*
 * Holds a mall props label response as its code, its message and two label lists. Each car and
 * avatar frame label detail is mapped one-to-one into a MallCarModuleBean.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.aig.pepper.proto.MallPropsLabelList
import com.common.mall.bean.MallCarModuleBean

@StabilityInferred(parameters = 0)
class MallPropsLabelState {

    /**
     * These defaults are always overwritten by the only constructor; they matter only as the
     * declared initial values.
     */
    var code: Int? = 0
    var msg: String? = ""
    var carLabels: List<MallCarModuleBean>? = emptyList()
    var avatarFrameLabels: List<MallCarModuleBean>? = emptyList()


    constructor(it: MallPropsLabelList.Res) {
        this.code = it.code
        this.msg = it.msg

        // map keeps response order, and an empty detail list gives an empty list rather than null.
        carLabels = it.carLabelDetailList.map {
            MallCarModuleBean(it)
        }

        avatarFrameLabels = it.avatarFrameLabelDetailList.map {
            MallCarModuleBean(it)
        }
    }


}
