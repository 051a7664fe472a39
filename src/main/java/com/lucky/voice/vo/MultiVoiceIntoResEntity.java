package com.lucky.voice.vo;

import com.aig.pepper.proto.MultiRoomInto.MultiRoomIntoRes;

/** The answer of a voice-room call. */
public class MultiVoiceIntoResEntity {
    private final MultiRoomIntoRes res;

    public MultiVoiceIntoResEntity(MultiRoomIntoRes res) {
        this.res = res;
    }
}
