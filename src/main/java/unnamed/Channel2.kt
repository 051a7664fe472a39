/*
 * Declares a channel interface over vs6 and p26 and holds its named capacity values and
 * default-buffer property.
 */
package unnamed

interface Channel2<E : Any> : vs6<E>, p26<E> {

    companion object {

        public const val UNLIMITED: Int = Int.MAX_VALUE

        public const val RENDEZVOUS: Int = 0

        /**
         * The negative values are markers, distinct from one another and from every non-negative
         * capacity.
         */
        public const val CONFLATED: Int = -1

        public const val BUFFERED: Int = -2

        public const val OPTIONAL_CHANNEL: Int = -3

        public const val DEFAULT_BUFFER_PROPERTY_NAME: String = "kotlinx.coroutines.channels.defaultBuffer"

        // default capacity read from the property above, 64 when unset, within 1..Int.MAX_VALUE - 1
        public val CHANNEL_DEFAULT_CAPACITY: Int = of7.a(DEFAULT_BUFFER_PROPERTY_NAME, 64, 1, Int.MAX_VALUE - 1)
    }
}
