package com.quavalin.ppthird;

/**
 * What a share carries: plain text.
 */
public enum ThirdShareType {
    TEXT
}
