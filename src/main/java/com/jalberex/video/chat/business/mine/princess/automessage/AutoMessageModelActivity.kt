/*
 * Supplies a fragment as this activity's content, styles the status and navigation bars, and
 * caches views looked up by id. Each lifecycle override wraps its super call between tracing
 * calls, so the framework's own work falls inside the measured span.
 */
package com.jalberex.video.chat.business.mine.princess.automessage

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.base.BaseFragment
import com.cuteupro.videochat.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import unnamed.SystemBarHelper

/**
 * Activity hosting [AutoMessageModelFragment].
 */
@NBSInstrumented
class AutoMessageModelActivity :BaseActivity(){

    /**
     * Builds the fragment through its newInstance factory rather than a constructor.
     */
    override fun createFragment(): BaseFragment {
        return  AutoMessageModelFragment.newInstance()
    }

    override fun setupStatusBar() {
        // Every option is set on the helper before init() is called last.
        SystemBarHelper.with(this).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            statusBarColor(R.color.colorPrimary)
            navigationBarColor(R.color.colorPrimary)
            init()
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Checks the map first and falls back to findViewById. Only non-null results are stored, so an
     * id with no view is searched again on every call instead of being remembered as absent.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Maps view ids to views found by findCachedView and is emptied only by clearViewCache.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup is measured.
        NBSTraceEngine.startTracing(this.javaClass.name);
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The begin and end markers bracket super.onRestart, and onResume follows the same
        // pattern.
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name);
        super.onStop()
    }
    var traceUnit: NBSTraceUnit? = null
}
