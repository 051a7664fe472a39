/*
 * Binary-retained function marker that needs experimental type inference opt-in.
 */
package unnamed

import kotlin.experimental.ExperimentalTypeInference

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@SinceKotlin("1.4")
@ExperimentalTypeInference
annotation class ExperimentalMethodApi
