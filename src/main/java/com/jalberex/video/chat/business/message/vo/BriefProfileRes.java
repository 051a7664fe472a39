/*
 * Converts each brief profile of a batch profile answer into a BriefProfileEntity when
 * constructed, keeping the answer's order. getList returns that same list, so callers see and
 * change one shared instance.
 */
package com.jalberex.video.chat.business.message.vo;

import com.aig.pepper.proto.UserBatchProfileGet;
import java.util.ArrayList;
import java.util.List;

/**
 * The brief profiles of a batch profile answer, as the database keeps them.
 */
public class BriefProfileRes {
    private final List<BriefProfileEntity> list = new ArrayList<>();

    public BriefProfileRes(UserBatchProfileGet.UserBatchProfileGetRes res) {
        for (UserBatchProfileGet.BriefProfile profile : res.getProfilesList()) {
            BriefProfileEntity entity = new BriefProfileEntity();
            entity.setId(profile.getUid());
            entity.setUsername(profile.getUsername());
            entity.setAvatar(profile.getAvatar());
            entity.setCountry(profile.getCountry());
            entity.setGender(profile.getGender());
            // Distance and greetStatus are not set here, so they keep the entity's defaults (null
            // and 0) until something else fills them.
            entity.setReal(profile.getIsReal());
            list.add(entity);
        }
    }

    public List<BriefProfileEntity> getList() {
        return list;
    }
}
