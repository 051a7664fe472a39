/*
 * Opt-in marker: code using the annotated parameters, functions or properties must opt in
 * explicitly.
 */
package unnamed

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY
)
@SinceKotlin("1.3")
public annotation class ExperimentalFlowMarker
