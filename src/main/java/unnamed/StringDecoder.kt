package unnamed

/**
 * Stands for the decoder of the strings the app keeps hidden, without decoding any: [decode]
 * hands the text back as it is, and [key] holds no hidden text.
 */
object StringDecoder {
    const val key = ""

    fun decode(text: String, key: String): String = text
}
