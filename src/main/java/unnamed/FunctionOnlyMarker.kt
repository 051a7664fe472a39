package unnamed

/**
 * 用于函数和属性的标记注解
 * */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class FunctionOnlyMarker
