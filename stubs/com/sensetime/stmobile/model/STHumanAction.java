package com.sensetime.stmobile.model;

/**
 * Stand-in for SenseTime's detection result: how many faces the frame holds.
 */
public class STHumanAction {
    public final int faceCount;

    public STHumanAction(int faceCount) {
        this.faceCount = faceCount;
    }
}
