/*
 * Contract for an operation that reads, sets and applies a typed value.
 */
package unnamed

/**
 * Value reference operation.
 *
 */
internal interface Operation<E> {
  fun applyOp(value: E, otherOp: OperationNode.Described?): Token?
  fun getValue(): Any
  fun setValue(value: E)
}
