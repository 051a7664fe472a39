/*
 * Specializes LockFreeQueue for xf7 items, with singleConsumer set to false.
 */
package unnamed

internal class ConsumerQueue : LockFreeQueue<xf7>(false)
