/*
 * Stand-in for the Tingyun APM agent (com.networkbench), which no registry here serves: the
 * lifecycle timing hooks its build plugin puts around an activity's callbacks. No agent runs
 * here, so they record nothing.
 */
package com.networkbench.agent.impl.instrumentation

object NBSAppInstrumentation {
    @JvmStatic
    fun activityCreateEndIns() {}

    @JvmStatic
    fun activityRestartBeginIns(name: String?) {}

    @JvmStatic
    fun activityRestartEndIns() {}

    @JvmStatic
    fun activityResumeBeginIns(name: String?) {}

    @JvmStatic
    fun activityResumeEndIns() {}

    @JvmStatic
    fun activityStartEndIns() {}
}
