package com.jalberex.video.chat.sensitive.vo

import com.aig.pepper.proto.SensitiveWordsList

/** The sensitive-word list answer, as the app's pages get it. */
class SensitiveWordRes(val res: SensitiveWordsList.SensitiveWordsListRes)
