/*
 * Declares an internal class that takes all its behavior from MutexImpl, adding nothing.
 */
package unnamed

internal class DefaultMutexImpl: MutexImpl()
