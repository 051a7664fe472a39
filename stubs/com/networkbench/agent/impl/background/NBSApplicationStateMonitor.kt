/*
 * Stand-in for the Tingyun APM agent (com.networkbench), which no registry here serves: the
 * monitor told when activities start and stop. No agent runs here, so it records nothing.
 */
package com.networkbench.agent.impl.background

class NBSApplicationStateMonitor private constructor() {

    fun activityStarted(name: String?) {}

    fun activityStopped(name: String?) {}

    companion object {
        private val instance = NBSApplicationStateMonitor()

        @JvmStatic
        fun getInstance(): NBSApplicationStateMonitor = instance
    }
}
