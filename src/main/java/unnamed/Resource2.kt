package unnamed

/**
 * 结果封装类-此类无业务性
 * @param value T?
 * @param exception Exception?
 */
data class Resource2<T>(var value: T? = null, var exception: Exception? = null)
