/*
 * Inverts a comparator by swapping arguments; reversing it again returns the delegate.
 */
package unnamed

import java.util.Comparator

class ReversedComparator<T>(
    val delegate: Comparator<T>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int = delegate.compare(b, a)
    override fun reversed(): Comparator<T> = delegate
}
