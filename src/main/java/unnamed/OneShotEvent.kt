package unnamed

/**
 * A value handed on by LiveData that is to be handled once: the first [getContentIfNotHandled]
 * gets it, later ones null.
 */
class OneShotEvent<T>(private val content: T) {
    private var handled = false

    @Synchronized
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }

    fun peekContent(): T = content
}
