package com.jalberex.video.chat.business.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.jalberex.video.chat.base.BaseActivity;
import com.jalberex.video.chat.base.BaseFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.HashMap;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import unnamed.ClassMetadata;
import unnamed.WindowLayoutBuilder;

@ClassMetadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\t\u0018\0 \u00132\u00020\u0001:\u0001\u0014B\u0007\u00a2\u0006\u0004\b\u0012\u0010\u0004J\u000f\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u000f\u0010\u0006\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0019\u0010\n\u001a\u00020\u00022\b\u0010\t\u001a\u0004\u0018\u00010\bH\u0014\u00a2\u0006\u0004\b\n\u0010\u000bR\u001c\u0010\u0011\u001a\u00020\f8\u0014@\u0014X\u0094D\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0015", d2 = {"Lcom/jalberex/video/chat/business/webview/WebViewWrapActivity;", "Lcom/jalberex/video/chat/base/BaseActivity;", "La32;", "o", "()V", "Lcom/jalberex/video/chat/base/BaseFragment;", "f", "()Lcom/jalberex/video/chat/base/BaseFragment;", "Landroid/os/Bundle;", "savedInstanceState", "onCreate", "(Landroid/os/Bundle;)V", "", "i", "Z", "d", "()Z", "checkMainActivity", "<init>", "h", "a", "JalbeRex_cuteuproGoogleRelease"}, k = 1, mv = {1, 4, 1})
@NBSInstrumented
public final class WebViewWrapActivity extends BaseActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @JvmField
    @NotNull
    public static String KEY_WRAP_HEIGHT = "height";
    @JvmField
    @NotNull
    public static String KEY_WRAP_GRAVITY = "gravity";

    private boolean checkMainActivity;
    public NBSTraceUnit _nbs_trace;

    // Applies the window height and gravity passed in the intent, if both are set.
    private final void readIntentExtras() {
        if (getIntent() != null) {
            int height = getIntent().getIntExtra(KEY_WRAP_HEIGHT, -1);
            int gravity = getIntent().getIntExtra(KEY_WRAP_GRAVITY, -1);
            if (height > 0 && gravity > 0) {
                WindowLayoutBuilder builder = new WindowLayoutBuilder();
                builder.layoutParams = getWindow().getAttributes();
                getWindow().setAttributes(builder.withHeight(height).withGravity(gravity).layoutParams);
            }
        }
    }

    @Override // com.jalberex.video.chat.base.BaseActivity
    public boolean checkMainActivity() {
        return this.checkMainActivity;
    }

    @Override // com.jalberex.video.chat.base.BaseActivity
    @NotNull
    public BaseFragment createFragment() {
        return WebViewFragment.Companion.newInstance();
    }

    @Override // com.jalberex.video.chat.base.BaseActivity
    public void onCreate(@Nullable Bundle bundle) {
        NBSTraceEngine.startTracing(WebViewWrapActivity.class.getName());
        readIntentExtras();
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private HashMap viewCache;

    @Override // com.jalberex.video.chat.base.BaseActivity
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override // com.jalberex.video.chat.base.BaseActivity
    public android.view.View findCachedView(int viewId) {
        if (this.viewCache == null) {
            HashMap newCache = new HashMap();
            this.viewCache = newCache;
        }

        HashMap cache = this.viewCache;
        android.view.View cached = (android.view.View) cache.get(viewId);
        android.view.View view = cached;
        if (cached == null) {
            view = this.findViewById(viewId);
            cache = this.viewCache;
            cache.put(viewId, view);
        }

        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(WebViewWrapActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(WebViewWrapActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(WebViewWrapActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(WebViewWrapActivity.class.getName());
        super.onStop();
    }

    @ClassMetadata(bv = {1, 0, 3}, d1 = "\0\u000e\n\0\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0007R\u0016\u0010\u0003\u001a\u00020\u00028\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0006\n\u0004\b\u0003\u0010\u0004R\u0016\u0010\u0005\u001a\u00020\u00028\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0006\n\u0004\b\u0005\u0010\u0004\u00a8\u0006\b", d2 = {"com/jalberex/video/chat/business/webview/WebViewWrapActivity$a", "", "", "KEY_WRAP_GRAVITY", "Ljava/lang/String;", "KEY_WRAP_HEIGHT", "<init>", "()V", "JalbeRex_cuteuproGoogleRelease"}, k = 1, mv = {1, 4, 1})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
