package com.quavalin.ppthird;

/**
 * Told whether a share was handed to its channel.
 */
public interface PPShareListener {

    void onShareStart(PP_SHARE_CHANNEL channel);

    void onShareFailed(PP_SHARE_CHANNEL channel, String error);
}
