package com.lucky.voice.vo;

import com.aig.pepper.proto.MultiRoomApply.MultiRoomApplyRes;

/** The answer of a voice-room call, with what the request named. */
public class MultiRoomApplyEntity {
    private final MultiRoomApplyRes res;
    private int index;
    private int optType;

    public MultiRoomApplyEntity(MultiRoomApplyRes res) {
        this.res = res;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }
}
