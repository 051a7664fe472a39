/*
 * Singleton incomplete state that prints itself as "Active".
 */
package unnamed

object ActiveState : IncompleteState {
    override fun toString(): String = "Active"
}
