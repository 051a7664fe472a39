/*
 * Declares parameterless success and failure callbacks for reporting an operation's outcome.
 */
package unnamed

interface DataCallback {
    fun onSuccess();
    fun onFailure();
}
