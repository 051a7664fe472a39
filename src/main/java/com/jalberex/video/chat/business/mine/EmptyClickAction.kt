package com.jalberex.video.chat.business.mine

// 默认的空函数，可以直接复用
val EmptyClickAction: () -> Unit = {}
