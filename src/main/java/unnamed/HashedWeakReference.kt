/*
 * Weak reference that remembers its referent's hash code, or 0 for null, even after the referent
 * is cleared.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

internal class HashedWeakReference<T>(
    referent: T?,
    queue: ReferenceQueue<T>?
) : WeakReference<T>(referent, queue) {
  @JvmField
  val refHashCode = referent?.hashCode() ?: 0
}
