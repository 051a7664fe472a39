package com.quavalin.ppthird;

/**
 * What a share carries: plain text, or a web page (its link with the text).
 */
public enum ThirdShareType {
    TEXT,
    WEB
}
