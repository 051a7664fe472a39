/*
 * Hosts the message-management fragment and wraps its lifecycle callbacks in NBS instrumentation
 * calls. Tracing starts before super.onCreate, and the create end is reported only after the
 * status bar is set. Restart and resume each bracket super with a begin call and an end call.
 * Start tells the state monitor first and reports its end after super, while stop only notifies
 * the monitor before super.
 */
package com.jalberex.video.chat.business.mine.femaleguide

import android.os.Bundle
import android.view.KeyEvent
import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.base.BaseFragment
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import unnamed.StatusBarUtil

@NBSInstrumented
class MessageManagerActivity : BaseActivity() {

    /**
     * The base activity calls this to get the screen's content fragment.
     */
    override fun createFragment(): BaseFragment = MessageManagerFragment.newInstance()
    private var traceUnit: NBSTraceUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(MessageManagerActivity::class.java.name);
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this)
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Passes every key straight to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = super.onKeyDown(keyCode, event)

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MessageManagerActivity::class.java.getName());
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MessageManagerActivity::class.java.getName());
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(MessageManagerActivity::class.java.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MessageManagerActivity::class.java.name);
        super.onStop()
    }


}
