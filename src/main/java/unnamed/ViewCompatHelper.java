/*
 * Both methods post the runnable to run on the view's next animation frame. The second is marked
 * with TargetApi for API level 16.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.View;

public class ViewCompatHelper {
    public static final int JELLY_BEAN_SDK_INT = 16;
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    @TargetApi(16)
    public static void postOnAnimationApi16(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
