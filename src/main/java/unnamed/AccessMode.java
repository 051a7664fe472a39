/*
 * Two access modes, telling read-only use apart from mutable use.
 */
package unnamed;

public enum AccessMode {
    READ_ONLY,
    MUTABLE
}
