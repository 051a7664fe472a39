package com.lucky.voice.vo;

import com.aig.pepper.proto.MultiRoomStart.MultiRoomStartRes;

/** The answer of a voice-room call. */
public class MultiVoiceStartResEntity {
    private final MultiRoomStartRes res;

    public MultiVoiceStartResEntity(MultiRoomStartRes res) {
        this.res = res;
    }
}
