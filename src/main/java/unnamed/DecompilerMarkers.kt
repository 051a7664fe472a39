package unnamed

/**
 * The name that decompiled files of the app give kotlin.Metadata, its fields kept as written and
 * read by nobody. The real annotation cannot stand on a Java class: Kotlin would read its data as
 * the class's own.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ClassMetadata(
    val bv: IntArray, val d1: Array<String>, val d2: Array<String>, val k: Int, val mv: IntArray
)
