package com.jalberex.video.chat.db

import android.content.Context
import androidx.room.Room
import com.jalberex.video.chat.BMApplication

/** The app's one local database, and its DAOs by type. */
object DBManager {
    private var openedFor: Context? = null
    private var opened: AppDatabase? = null

    /** The database of the running app (opened on first use; an app started anew opens its own). */
    val database: AppDatabase
        @Synchronized get() {
            val app = BMApplication.getAppContext()
            if (openedFor !== app) {
                opened = Room.databaseBuilder(app, AppDatabase::class.java, AppDatabase.NAME).build()
                openedFor = app
            }
            return opened!!
        }

    /** The DAO of type [dao], or null when the database has none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getDao(dao: Class<T>): T? =
        AppDatabase::class.java.methods.firstOrNull { it.returnType == dao && it.parameterCount == 0 }?.invoke(database) as T?
}
