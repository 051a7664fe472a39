package unnamed

/**
 * How a media clip's stored address becomes the one played ([resolver]): the server stores full
 * addresses (an upload answers one) and local clips keep their paths, so each is played as it is.
 */
object MediaUrls {
    fun interface Resolver {
        fun resolve(url: String?): String
    }

    val resolver = Resolver { it.orEmpty() }
}
