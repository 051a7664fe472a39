/*
 * A cancel node that adds no members or behavior of its own to CancelNode.
 */
package unnamed

internal class EmptyCancelHandler : CancelNode()
