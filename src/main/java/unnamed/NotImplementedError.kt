package unnamed

/**
 * 标记为未完成
 */
class NotImplementedError(message: String = "An operation is not implemented.") : Error(message)
