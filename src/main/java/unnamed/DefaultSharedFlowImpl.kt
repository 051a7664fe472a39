/*
 * Internal subclass of f77 that adds no members of its own.
 */
package unnamed

internal class DefaultSharedFlowImpl : f77()
