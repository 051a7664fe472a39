package com.lucky.voice.vo

/** A label of a multi-voice room. */
class MultiVoiceLabelEntity
