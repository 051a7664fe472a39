/*
 * Exception that carries a coroutine context, reports it as its message and records no stack
 * frames.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextException(@JvmField val context: CoroutineContext) : RuntimeException() {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
    override fun getLocalizedMessage(): String = context.toString()
}
