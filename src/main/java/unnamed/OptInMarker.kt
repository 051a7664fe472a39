/*
 * Makes annotated annotations opt-in requirements, so using them without opting in is a compile
 * error.
 */
package unnamed

import kotlin.SinceKotlin

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@SinceKotlin("1.3")
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
internal annotation class OptInMarker
