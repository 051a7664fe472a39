/*
 * When invoked, it tries to win the select and, only on success, starts block cancellably with the
 * select's completion.
 */
package unnamed

private class SelectOnCancel<R>(
    @JvmField val instance: SelectInstance<R>,
    @JvmField val block: suspend () -> R
) : JobNode() {
    override fun invoke(cause: Throwable?) {
        if (instance.trySelect()) {
            block.startCoroutineCancellable(instance.completion)
        }
    }
}
