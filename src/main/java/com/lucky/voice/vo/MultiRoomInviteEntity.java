package com.lucky.voice.vo;

import com.aig.pepper.proto.MultiRoomInvite.MultiRoomInviteRes;

/** The answer of a voice-room call, with what the request named. */
public class MultiRoomInviteEntity {
    private final MultiRoomInviteRes res;
    private long uid;
    private int inviteAction;

    public MultiRoomInviteEntity(MultiRoomInviteRes res) {
        this.res = res;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setInviteAction(int inviteAction) {
        this.inviteAction = inviteAction;
    }
}
