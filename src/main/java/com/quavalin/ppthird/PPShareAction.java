/*
 * Abstract holder for the content of one share. Fluent setters collect image, title, text, video
 * and target URL, channel, parent view, listener and an extra bundle. The constructor keeps the
 * calling Activity. Subclasses implement share and read the collected values through the getters
 * or the protected fields.
 */
package com.quavalin.ppthird;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

public abstract class PPShareAction {
    /**
     * Has no getter, so subclasses read it directly.
     */
    protected ThirdShareType mShareType;
    protected Bitmap mBitmap;
    /**
     * Zero means no resource image has been set.
     */
    protected int mImageResId = 0;
    protected String mImageUrlOrPath;
    protected String mTitle;
    protected String mText;
    protected String mVideoUrl;
    protected String mTargetUrl;
    protected PP_SHARE_CHANNEL mChannel;
    protected View mParent;
    protected PPShareListener mListener;
    protected Bundle mExtra;
    protected Activity mActivity;

    public PPShareAction(Activity activity) {
        mActivity = activity;
    }

    /**
     * The three setImage overloads fill separate fields and none clears the others. If more than
     * one is set, all stay set and the subclass decides which one to use.
     */
    public PPShareAction setImage(String imageUrlOrFilePath){
        this.mImageUrlOrPath = imageUrlOrFilePath;
        return this;
    }

    public PPShareAction setImage(Bitmap bitmap){
        this.mBitmap = bitmap;
        return this;
    }

    public PPShareAction setImage(int resourceId){
        this.mImageResId = resourceId;
        return this;
    }

    /**
     * Runs the actual share using whatever fields were set before the call.
     */
    public abstract void share();

    public Activity getActivity() {
        return mActivity;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public PP_SHARE_CHANNEL getChannel() {
        return mChannel;
    }

    public Bundle getExtra() {
        return mExtra;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public String getImageUrlOrPath() {
        return mImageUrlOrPath;
    }

    public PPShareListener getListener() {
        return mListener;
    }

    public View getParent() {
        return mParent;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public PPShareAction setChannel(PP_SHARE_CHANNEL channel) {
        this.mChannel = channel;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be chained.
     */
    public void setExtra(Bundle mExtra) {
        this.mExtra = mExtra;
    }

    public PPShareAction setListener(PPShareListener listener) {
        this.mListener = listener;
        return this;
    }

    public PPShareAction setParent(View parent) {
        this.mParent = parent;
        return this;
    }

    public PPShareAction setShareType(ThirdShareType shareType) {
        this.mShareType = shareType;
        return this;
    }

    public PPShareAction setTargetUrl(String targetUrl) {
        this.mTargetUrl = targetUrl;
        return this;
    }

    public PPShareAction setText(String text) {
        this.mText = text;
        return this;
    }

    public PPShareAction setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public PPShareAction setVideo(String videoUrl) {
        this.mVideoUrl = videoUrl;
        return this;
    }
}
