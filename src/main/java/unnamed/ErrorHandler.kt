/*
 * Subclasses must implement both handle and the inherited invoke.
 */
package unnamed

abstract class ErrorHandler : (Throwable?) -> Unit {
    abstract fun handle(t: Throwable?)
}
