package com.quavalin.ppthird;

/**
 * Where a share goes.
 */
public enum PP_SHARE_CHANNEL {
}
