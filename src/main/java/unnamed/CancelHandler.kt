/*
 * Wraps a callback as a job node, so both invoking it and cancelling it pass the cause, possibly
 * null, straight to that callback.
 */
package unnamed

internal class CancelHandler(
        private val handler: (cause: Throwable?) -> Unit
) : JobNode() {
    override fun invoke(cause: Throwable?) = handleCancel(cause)
    override fun handleCancel(cause: Throwable?) = handler.invoke(cause)
}
