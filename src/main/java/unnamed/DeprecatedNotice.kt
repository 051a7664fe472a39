/*
 * Declares a runtime annotation for classes, functions, properties, constructors, accessors and
 * type aliases, holding a required message, a w52 level defaulting to WARNING and an ah6
 * replacement.
 */
package unnamed

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.TYPEALIAS
)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class DeprecatedNotice(
    val level: w52 = w52.WARNING,
    val message: String,
    val replaceWith: ah6 = ah6(expression = "", imports = [])
)
