package unnamed

/**
 * The names that decompiled files of the app give Kotlin's own markers: [ClassMetadata] is
 * kotlin.Metadata (its fields kept as written, read by nobody), [StaticFieldMarker] @JvmField,
 * [NonNullMarker] and [NullableMarker] the nullability annotations, [ConstructorMarker] the
 * parameter type kotlin.jvm.internal.DefaultConstructorMarker that marks a synthetic constructor.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ClassMetadata(
    val bv: IntArray, val d1: Array<String>, val d2: Array<String>, val k: Int, val mv: IntArray
)

@Retention(AnnotationRetention.SOURCE)
annotation class StaticFieldMarker

@Retention(AnnotationRetention.SOURCE)
annotation class NonNullMarker

@Retention(AnnotationRetention.SOURCE)
annotation class NullableMarker

class ConstructorMarker private constructor()
