package com.lucky.voice.vo;

import com.aig.pepper.proto.MultiRoomMute.MultiRoomMuteRes;

/** The answer of a voice-room call, with what the request named. */
public class MultiRoomMuteEntity {
    private final MultiRoomMuteRes res;
    private long muteId;
    private int muteType;
    private int optType;
    private int index;

    public MultiRoomMuteEntity(MultiRoomMuteRes res) {
        this.res = res;
    }

    public void setMuteId(long muteId) {
        this.muteId = muteId;
    }

    public void setMuteType(int muteType) {
        this.muteType = muteType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
