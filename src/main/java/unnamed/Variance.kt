package unnamed

/**
 * Represents variance annotation related to types.
 */
@SinceKotlin("1.1")
public enum class Variance {
    /**
     * Denotes a type that must be exactly the one specified.
     *
     * For example, this corresponds to Java type `T` with no wildcards.
     */
    INVARIANT,

    /**
     * Denotes a contravariant type.
     *
     * For example, this corresponds to type `T` in Java wildcard expression `? super T`.
     */
    IN,

    /**
     * Denotes a covariant type.
     *
     * For example, this corresponds to type `T` in Java wildcard expression `? extends T`.
     */
    OUT,
}
