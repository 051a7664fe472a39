package unnamed

import android.util.Base64

/**
 * Reveals the strings the app keeps hidden: Base64 text whose bytes are XOR-ed with a key,
 * cyclically.
 */
object StringDecoder {
    /** The gateways' domain, hidden. */
    const val key = "CgcbAwpFDhMKBhsHDg=="

    fun decode(text: String, key: String): String {
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        return String(ByteArray(bytes.size) { (bytes[it].toInt() xor key[it % key.length].code).toByte() })
    }
}
