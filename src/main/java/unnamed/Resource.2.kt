package unnamed

/**
 * 结果封装类-此类无业务性
 * @param value T?
 * @param e Exception?
 */
data class Resource<T>(var value: T? = null, var e: Exception? = null)
