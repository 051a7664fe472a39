/*
 * Holds one process-wide mutable flag, false until setEnabledValue changes it.
 */
package unnamed

internal object FlagHolder {
    var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabledValue(v: Boolean) {
        enabled = v
    }
}
