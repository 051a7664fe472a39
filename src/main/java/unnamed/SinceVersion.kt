package unnamed

/**
 * Marks the version when declaration or usage has been changed.
 *
 * @param version version in which the annotated declaration or usage has been changed
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.TYPEALIAS
)
/**
 * BINARY retention keeps the marker in compiled classes but hides it from runtime reflection.
 */
@MustBeDocumented
public annotation class SinceVersion(val version: String)
