/*
 * Abstract BaseComponent subclass adding a mutable enabled flag, true by default.
 */
package unnamed

abstract class BooleanFlagBase : BaseComponent() {
    var enabled = true
}
