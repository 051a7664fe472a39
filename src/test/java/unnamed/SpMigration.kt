package unnamed

/**
 * Waits, 10 s at most, for the start's storage migration, which runs on a thread of its own: till the
 * migrated flag is set and no migration runs (one started by an earlier test's app may set the flag
 * while this app's is still copying its defaults over what a test writes).
 */
fun awaitSpMigrated() {
    val deadline = System.currentTimeMillis() + 10_000
    fun migrating() = Thread.getAllStackTraces().values.any { trace -> trace.any { it.methodName == "migrateAll" } }
    while ((!AppPreferences.isSpMigrated() || migrating()) && System.currentTimeMillis() < deadline) Thread.sleep(10)
}
