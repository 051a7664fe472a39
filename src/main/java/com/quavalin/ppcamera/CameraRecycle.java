/*
 * Uses reflection to read the field that a TotalCaptureResult keeps on its superclass and to call
 * close on it as a hidden camera metadata class. The field and method are looked up on the first
 * call and cached in static fields for later calls. Each reflection failure type is caught and
 * logged with its own code, so the caller never sees those checked exceptions.
 */
package com.quavalin.ppcamera;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CameraRecycle {
    // CameraMetadataNative mResult; [mResult]
    static Field sTargetField;// mResult
    static Method sTargetMethod; // CameraMetadataNative close

    public static void recyclesh(TotalCaptureResult result) {// 处理captureCallback发出的TotalCaptureResult result
        try {
            Log.d("测试", "开始进入");
            if (sTargetField == null) {
                // The field is looked up on the superclass of the result's runtime class, not on
                // TotalCaptureResult itself.
                sTargetField = result.getClass().getSuperclass().getDeclaredField("mResult");
                sTargetField.setAccessible(true);
                Log.d("测试", "开始进入获取变量");
            }
            if (sTargetMethod == null) {
                Class<?> clazz = Class.forName("android.hardware.camera2.impl.CameraMetadataNative");// 这是隐藏Api
                sTargetMethod = clazz.getDeclaredMethod("close");
                sTargetMethod.setAccessible(true);
                Log.d("测试", "开始进入获取方法");
            }
            Object o = sTargetField.get(result);
            // This calls close on whatever object the field holds in this particular result.
            sTargetMethod.invoke(o);
        } catch (NoSuchFieldException e) {
            Log.d("测试", "111");
        } catch (NoSuchMethodException e) {
            Log.d("测试", "222");
        } catch (ClassNotFoundException e) {
            Log.d("测试", "333");
        } catch (IllegalAccessException e) {
            Log.d("测试", "444");
        } catch (InvocationTargetException e) {
            Log.d("测试", "555");
        }
    }
}
