package unnamed

/** Waits, 10 s at most, for the start's storage migration, which runs on a thread of its own. */
fun awaitSpMigrated() {
    val deadline = System.currentTimeMillis() + 10_000
    while (!AppPreferences.isSpMigrated() && System.currentTimeMillis() < deadline) Thread.sleep(10)
}
