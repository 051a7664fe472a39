/*
 * Wraps loaded data with a load state and an optional message, which only error sets.
 */
package unnamed

data class Resource<T>(
    val status: LoadState,
    val data: T?,
    val message: String?
) {
    companion object {
        fun <T : Any?> success(data: T?) = Resource(status = LoadState.SUCCESS, data, null)
        fun <T : Any?> error(msg: String, data: T?) = Resource(status = LoadState.ERROR, data, msg)
        fun <T : Any?> loading(data: T?) = Resource(status = LoadState.LOADING, data, null)
    }
}
