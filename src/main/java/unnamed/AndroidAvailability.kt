/*
 * Reports whether the android.os.Build class loaded, checked once at startup.
 */
package unnamed

private val hasAndroidBuild: Boolean = runCatching {
    Class.forName("android.os.Build")
}.isSuccess

fun isAndroidBuildAvailable(): Boolean = hasAndroidBuild
