package com.jalberex.video.chat.db

/**
 * The app's [AppDatabase] (the one its Dagger graph provides, set at the start) and its DAOs by
 * type.
 */
object DBManager {
    @Volatile
    var database: AppDatabase? = null
        private set

    fun init(database: AppDatabase) {
        this.database = database
    }

    /** The DAO of [type] that [AppDatabase] declares. */
    @JvmStatic
    fun <T> getDao(type: Class<T>): T {
        val method = AppDatabase::class.java.methods.first { it.returnType == type && it.parameterCount == 0 }
        return type.cast(method.invoke(database!!))!!
    }
}
