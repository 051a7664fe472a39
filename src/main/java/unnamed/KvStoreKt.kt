/*
 * Reads and writes typed values in MMKV stores or SharedPreferences, with the key or value as the
 * extension receiver. Readers pick the decode call from the runtime type of the default, which
 * also fixes the return type, and writers pick the encode call from the value's type. Other types
 * are not stored: readers return the default and writers return false.
 */
package unnamed

import android.content.SharedPreferences
import com.jalberex.video.chat.BMApplication
import com.tencent.mmkv.MMKV

@Suppress("UNCHECKED_CAST")
fun <T> String.getMmkvValue(o: T, mMapId: String? = null): T {
    val mmkv = if (mMapId != null) MMKV.mmkvWithID(mMapId) else MMKV.defaultMMKV()
    // For example, "k".getMmkvValue(0) decodes an Int and returns 0 when k is absent, while
    // passing 0L decodes a Long instead.
    return when(o) {
        is Int -> mmkv.decodeInt(this, o as Int) as T
        is String -> mmkv.decodeString(this, o as String) as T
        is Boolean -> mmkv.decodeBool(this, o as Boolean) as T
        is Long -> mmkv.decodeLong(this, o as Long) as T
        is Double -> mmkv.decodeDouble(this, o as Double) as T
        else -> o
    }
}


@Suppress("UNCHECKED_CAST")
fun <T> String.getSharedPrefValue(o: T, spValue: SharedPreferences? = null): T {
    val spV = spValue ?: UserManager.getSharedPreferences()
    
    return when(o) {
        is Int -> spV.getInt(this, o as Int) as T
        is String -> spV.getString(this, o as String) as T
        is Boolean -> spV.getBoolean(this, o as Boolean) as T
        is Long -> spV.getLong(this, o as Long) as T
        else -> o
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> String.getMmkvInstanceValue(o: T, kvValue: MMKV? = null): T {
    // Falls back to the default MMKV instance, and if that is null the given default comes back
    // unread.
    val mmkv = kvValue ?: MMKV.defaultMMKV() ?: return o
    return when(o) {
        is Int -> mmkv.decodeInt(this, o as Int) as T
        is String -> mmkv.decodeString(this, o as String) as T
        is Boolean -> mmkv.decodeBool(this, o as Boolean) as T
        is Long -> mmkv.decodeLong(this, o as Long) as T
        is Double -> mmkv.decodeDouble(this, o as Double) as T
        else -> o
    }
}

fun <T> T.getMmkvInstance(mmapId: String): MMKV {
    
    // Initialises MMKV first when its root directory is unset, using the application context if
    // one exists, before opening the store by ID.
    if (MMKV.getRootDir().isNullOrEmpty()) {
        BMApplication.getAppContext()?.let {
            MMKV.initialize(it)
        }
    }
    return MMKV.mmkvWithID(mmapId)
}

fun <T> T?.putMmkvValue(key: String, mMapId: String? = null): Boolean {
    if (this == null) return false
    val mmkv = if (mMapId != null) MMKV.mmkvWithID(mMapId) else MMKV.defaultMMKV()
    when(this) {
        is Int -> mmkv.encode(key, this)
        is String -> mmkv.encode(key, this)
        is Boolean -> mmkv.encode(key, this)
        is Long -> mmkv.encode(key, this)
        is Double -> mmkv.encode(key, this)
        else -> return false
    }
    return true
}

fun <T> T?.putMmkvInstanceValue(key: String, kvValue: MMKV? = null): Boolean {
    if (this == null) return false
    val kv = kvValue ?: MMKV.defaultMMKV() ?: return false
    when (this) {
        is Int -> kv.encode(key, this)
        is String -> kv.encode(key, this)
        is Boolean -> kv.encode(key, this)
        is Long -> kv.encode(key, this)
        is Double -> kv.encode(key, this)
        else -> return false
    }
    return true
}
