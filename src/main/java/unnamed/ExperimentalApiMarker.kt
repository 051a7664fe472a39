/*
 * Declares an opt-in marker; using anything annotated with it without opting in fails compilation.
 */
package unnamed

/**
 * 需要显式 opt-in 才能使用的 API 标记
 */
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR
)
/**
 * Binary retention keeps the marker in compiled classes, so callers in other modules still see the
 * requirement.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.TYPEALIAS
)
@SinceKotlin("1.4")
annotation class ExperimentalApiMarker
