/*
 * Plain data holder for a user's details returned by a third-party login: the third-party id and
 * token, an extension string, two avatar strings, a name, a gender code and a detail message. It
 * has only getters, setters and a toString for logging.
 */
package com.quavalin.ppthird;

import unnamed.ToStringHelper;

/**
 * Feature: 三方登录用户信息
 * <p>
 * Details: 用来承装从三方登录方获取的用户信息。
 */
public class PPThirdUserInfoModel {
    @Override
    public String toString() {
        // Writes the fields in declared order and quotes each string field up to name, while
        // gender and detail are written unquoted. A null field is appended as the text null. For
        // example, thirdId a and gender 1 produce PPThirdUserInfoModel{thirdId='a', … gender=1,
        // detail= followed by the detail message and a closing brace.
        return ToStringHelper.concat(new StringBuilder("PPThirdUserInfoModel{thirdId='").append(thirdId)
                .append("', thirdToken='").append(thirdToken)
                .append("', extension='").append(extension)
                .append("', avatar='").append(avatar)
                .append("', avatarHD='").append(avatarHD)
                .append("', name='").append(name)
                .append("', gender=").append(gender)
                .append(", detail="), detailMessage, '}');
    }

    private String thirdId;
    private String thirdToken;
    private String extension;
    private String avatar;
    private String avatarHD;
    private String name;
    /**
     * Defaults to 0 when never set; this class gives no meaning to the codes.
     */
    private int gender;
    private String detailMessage;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarHD() {
        return avatarHD;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public String getExtension() {
        return extension;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getThirdId() {
        return thirdId;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarHD(String avatarHD) {
        this.avatarHD = avatarHD;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }
}
