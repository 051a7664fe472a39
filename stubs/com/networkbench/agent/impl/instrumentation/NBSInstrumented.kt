/*
 * Stand-in for the Tingyun APM agent (com.networkbench), which no registry here serves: the mark
 * its build plugin leaves on traced classes. Nothing reads it.
 */
package com.networkbench.agent.impl.instrumentation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class NBSInstrumented
