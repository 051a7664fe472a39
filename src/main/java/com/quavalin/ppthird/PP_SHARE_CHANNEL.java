package com.quavalin.ppthird;

/**
 * Where a share goes. SYSTEM: the system's share sheet, where the user picks the app.
 */
public enum PP_SHARE_CHANNEL {
    SYSTEM
}
