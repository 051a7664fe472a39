package com.jalberex.video.chat.widget.banner;

/**
 * One banner: its image URL, the link a tap follows and the server's id.
 */
public class BannerModel {
    private String image;
    private String gotoUri;
    private long bannerId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGotoUri() {
        return gotoUri;
    }

    public void setGotoUri(String gotoUri) {
        this.gotoUri = gotoUri;
    }

    public long getBannerId() {
        return bannerId;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }
}
