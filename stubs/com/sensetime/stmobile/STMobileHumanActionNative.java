package com.sensetime.stmobile;

import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;

/**
 * Stand-in for SenseTime's human-action detector (a native SDK, not served): it loads no model
 * and finds no face in a frame, unless a test has set the faces it reports with [setFaceCount].
 */
public class STMobileHumanActionNative {
    private static volatile int faceCount = 0;
    private boolean created;

    /** The faces each later detection reports (a test's own call). */
    public static void setFaceCount(int count) {
        faceCount = count;
    }

    /** 0: the instance is made. */
    public int createInstanceFromAssetFile(String modelFileName, int config, AssetManager assets) {
        created = true;
        return 0;
    }

    /** The frame's faces; null once the instance is destroyed or before it is made. */
    public STHumanAction humanActionDetect(byte[] image, int format, int detectConfig, int rotate, int width, int height) {
        return created ? new STHumanAction(faceCount) : null;
    }

    public void destroyInstance() {
        created = false;
    }
}
