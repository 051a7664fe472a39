/*
 * Stand-in for the Tingyun APM agent (com.networkbench), which no registry here serves: the hook
 * that starts an activity's trace. No agent runs here, so it records nothing.
 */
package com.networkbench.agent.impl.instrumentation

object NBSTraceEngine {
    @JvmStatic
    fun startTracing(name: String?) {}
}
