/*
 * Enum of three load states: SUCCESS, ERROR and LOADING.
 */
package unnamed

enum class LoadState {
    SUCCESS, ERROR, LOADING
}
