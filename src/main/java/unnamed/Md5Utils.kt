/*
 * Streams a file through an MD5 digest and compares the hex result with an expected value.
 */
package unnamed

import java.io.File
import java.security.MessageDigest

object Md5Utils {
    /** Whether the md5 of [file]'s bytes is [md5] (hex, either case). */
    fun checkMd5(file: File, md5: String): Boolean {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        // Each byte becomes two hex digits, so the text is 32 characters long and the comparison
        // ignores case.
        return digest.digest().joinToString("") { "%02x".format(it) }.equals(md5, ignoreCase = true)
    }
}
