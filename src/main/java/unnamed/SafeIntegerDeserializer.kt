/*
 * Gson deserializer for Int that turns an empty JSON string, or text that fails number parsing,
 * into 0.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SafeIntegerDeserializer : JsonDeserializer<Int> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        val str = json?.asString
        if (str.equals("")) {
            return 0
        }
        // Text such as "abc" makes asInt throw NumberFormatException, which yields 0.
        return try {
            json!!.asInt
        } catch (e: NumberFormatException) {
            0
        }
    }
}
