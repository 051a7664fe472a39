/*
 * Names the push service a PPPushListener callback came from; only FCM.
 */
package com.quavalin.pppush;

/**
 * 推送类型
 */
public enum PP_PUSH_TYPE {
    FCM
}
