/*
 * Exposes a read-only integer mask paired with an integer value.
 */
package unnamed

public interface MaskedValue {
    public val mask: Int
    public val value: Int
}
