package unnamed

/**
 * The app's hidden keys and their decoding: neither the encoded values nor the decoding are in the
 * first commit, so it holds no value and decodes nothing (the PTM app is then never found).
 */
object KeyProvider {
    val encodedPackage: String = ""

    fun decode(encoded: String, key: String): String = ""
}
