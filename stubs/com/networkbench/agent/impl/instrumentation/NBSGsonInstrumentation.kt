/*
 * Stand-in for the Tingyun APM agent (com.networkbench), which no registry here serves: the
 * wrappers its build plugin puts around Gson calls. They hand on to Gson.
 */
package com.networkbench.agent.impl.instrumentation

import com.google.gson.Gson

object NBSGsonInstrumentation {
    @JvmStatic
    fun toJson(gson: Gson, src: Any?): String = gson.toJson(src)

    @JvmStatic
    fun <T> fromJson(gson: Gson, json: String?, classOfT: Class<T>): T = gson.fromJson(json, classOfT)
}
