/*
 * Room converters store a string list as one comma-joined string and split it back, with null for
 * an empty list.
 */
package unnamed

import androidx.room.TypeConverter

class ListConverter {
    @TypeConverter
    fun splitToList(str: String?): List<String>? {
        if (str.isNullOrEmpty()) return null
        return str.split(",")
    }

    @TypeConverter
    fun joinToString(list: List<String>?): String? {
        if (list.isNullOrEmpty()) return null
        val sb = StringBuffer()
        list.forEachIndexed { index, s ->
            if (s.isNotEmpty()) {
                // Empty items are dropped and commas go only between kept items, so ["a","","b"]
                // becomes "a,b".
                sb.append(if (sb.isEmpty()) s else ",$s")
            }
        }
        return sb.toString()
    }
}
