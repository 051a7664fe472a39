/*
 * Holds either a segment or the CLOSED marker without allocating a wrapper; reading segment when
 * closed throws IllegalStateException.
 */
package unnamed

@JvmInline
internal value class SegmentOrClosed<S: SegmentBase<S>>(private val value: Any?) {
    val segment: S
        get() {
            if (isClosed) error("Does not contain segment")
            @Suppress("UNCHECKED_CAST")
            return value as S
        }

    val isClosed: Boolean
        get() = value === Symbols.CLOSED
}
