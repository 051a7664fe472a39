/*
 * Marks types with an annotation kept in class files but hidden from reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
internal annotation class ExperimentalMarker
