/*
 * Stand-in for the Tingyun APM agent (com.networkbench), which no registry here serves: the trace
 * record a traced activity holds. No agent runs here, so none is ever made.
 */
package com.networkbench.agent.impl.instrumentation

class NBSTraceUnit
