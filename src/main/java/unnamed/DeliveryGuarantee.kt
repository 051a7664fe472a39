/*
 * Message delivery semantics, with UNKNOWN for an unspecified guarantee.
 */
package unnamed

enum class DeliveryGuarantee {
    AT_MOST_ONCE,

    AT_LEAST_ONCE,

    EXACTLY_ONCE,

    UNKNOWN
}
