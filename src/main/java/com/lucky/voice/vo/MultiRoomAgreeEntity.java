package com.lucky.voice.vo;

import com.aig.pepper.proto.MultiRoomAggree.MultiRoomAggreeRes;

/** The answer of a voice-room call. */
public class MultiRoomAgreeEntity {
    private final MultiRoomAggreeRes res;

    public MultiRoomAgreeEntity(MultiRoomAggreeRes res) {
        this.res = res;
    }
}
