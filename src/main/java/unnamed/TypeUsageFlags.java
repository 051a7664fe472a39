/*
 * Immutable set of type-usage flags. An instance can link to other instances used in in, out and
 * invariant positions; forVariance follows those links, and withStar derives a copy. The presets
 * are built through the mask constructor, whose set bits replace arguments with defaults, so a
 * preset can end up with values other than those written in its call. Static fields are
 * initialized in textual order, so DEFAULT and DEFINITELY_NOT_NULL must stay above the NESTED
 * presets that link to them, or those links would be null.
 */
package unnamed;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeUsageFlags {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Mask 1023 sets all ten bits, so flexible becomes true and every other argument becomes false
     * or null.
     */
    @JvmField
    @NotNull
    public static final TypeUsageFlags DEFAULT = new TypeUsageFlags(false, false, false, false, false, null, false, null, null, false, 1023, null);

    /**
     * Mask 511 leaves bit 512 clear, so the true passed for definitelyNotNull is kept, and
     * flexible is still true.
     */
    @JvmField
    @NotNull
    public static final TypeUsageFlags DEFINITELY_NOT_NULL = new TypeUsageFlags(false, false, false, false, false, null, false, null, null, true, 511, null);

    @JvmField
    @NotNull
    public static final TypeUsageFlags STAR = new TypeUsageFlags(false, true, false, false, false, null, false, null, null, false, 1021, null);

    /**
     * Mask 988 clears bits 1, 2 and 32. Out becomes DEFAULT, and bits 128 and 256 copy it into in
     * and invariant, so forVariance always returns DEFAULT.
     */
    @JvmField
    @NotNull
    public static final TypeUsageFlags NESTED = new TypeUsageFlags(false, false, false, false, false, DEFAULT, false, null, null, false, 988, null);

    /**
     * Mask 476 keeps both the out link and definitelyNotNull, so all three links point to
     * DEFINITELY_NOT_NULL.
     */
    @JvmField
    @NotNull
    public static final TypeUsageFlags NESTED_DEFINITELY_NOT_NULL = new TypeUsageFlags(false, false, false, false, false, DEFINITELY_NOT_NULL, false, null, null, true, 476, null);

    @JvmField
    @NotNull
    public static final TypeUsageFlags NESTED_STAR = new TypeUsageFlags(false, true, false, false, false, DEFAULT, false, null, null, false, 988, null);

    /**
     * Mask 983 keeps crossinline true and links all three variances to DEFAULT.
     */
    @JvmField
    @NotNull
    public static final TypeUsageFlags NESTED_CROSSINLINE = new TypeUsageFlags(false, false, false, true, false, DEFAULT, false, null, null, false, 983, null);

    /**
     * Mask 919 is 983 without bit 64, so the false passed for flexible is kept.
     */
    @JvmField
    @NotNull
    public static final TypeUsageFlags NESTED_CROSSINLINE_NOT_FLEXIBLE = new TypeUsageFlags(false, false, false, true, false, DEFAULT, false, null, null, false, 919, null);

    /**
     * Mask 984 keeps reified true, so forVariance returns this preset itself for raw types.
     */
    @JvmField
    @NotNull
    public static final TypeUsageFlags NESTED_REIFIED = new TypeUsageFlags(false, false, true, false, false, DEFAULT, false, null, null, false, 984, null);

    public final boolean reified;

    public final boolean star;

    public final boolean crossinline;

    public final boolean noinline;

    @Nullable
    public final TypeUsageFlags outVarianceType;

    public final boolean flexible;

    @Nullable
    public final TypeUsageFlags inVarianceType;

    @Nullable
    public final TypeUsageFlags invariantType;

    public final boolean nullable;

    public final boolean definitelyNotNull;

    // Each bit of mask marks an argument that takes its default value
    public TypeUsageFlags(boolean nullable, boolean star, boolean reified, boolean crossinline, boolean noinline, TypeUsageFlags outVarianceType, boolean flexible, TypeUsageFlags inVarianceType, TypeUsageFlags invariantType, boolean definitelyNotNull, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 16 and 512 default to false; bit 64 defaults
        // flexible to true; bit 32 defaults out to null. Bits 128 and 256 copy the already
        // resolved out value.
        this((mask & 1) != 0 ? false : nullable, (mask & 2) != 0 ? false : star, (mask & 4) != 0 ? false : reified, (mask & 8) != 0 ? false : crossinline, (mask & 16) != 0 ? false : noinline, (mask & 32) != 0 ? null : outVarianceType, (mask & 64) == 0 ? flexible : true, (mask & 128) != 0 ? ((mask & 32) != 0 ? null : outVarianceType) : inVarianceType, (mask & 256) != 0 ? ((mask & 32) != 0 ? null : outVarianceType) : invariantType, (mask & 512) != 0 ? false : definitelyNotNull);
    }

    public final boolean getNullable() {
        return this.nullable;
    }

    public final boolean getStar() {
        return this.star;
    }

    public final boolean getReified() {
        return this.reified;
    }

    /**
     * Stores every argument as given, with no defaults or checks; only the mask constructor
     * applies defaults.
     */
    public TypeUsageFlags(boolean nullable, boolean star, boolean reified, boolean crossinline, boolean noinline, @Nullable TypeUsageFlags outVarianceType, boolean flexible, @Nullable TypeUsageFlags inVarianceType, @Nullable TypeUsageFlags invariantType, boolean definitelyNotNull) {
        this.nullable = nullable;
        this.star = star;
        this.reified = reified;
        this.crossinline = crossinline;
        this.noinline = noinline;
        this.outVarianceType = outVarianceType;
        this.flexible = flexible;
        this.inVarianceType = inVarianceType;
        this.invariantType = invariantType;
        this.definitelyNotNull = definitelyNotNull;
    }

    /**
     * Builds a new instance with DEFAULT's values rather than returning DEFAULT itself.
     */
    public TypeUsageFlags() {
        this(false, false, false, false, false, null, false, null, null, false, 1023, null);
    }

    /**
     * A raw, reified use keeps this instance. Otherwise IN and INVARIANT take their own links and
     * any other variance takes the out link, each falling back to this when the link is null. For
     * example, NESTED with IN gives DEFAULT, and DEFAULT with IN gives itself.
     */
    @NotNull
    public final TypeUsageFlags forVariance(@NotNull Variance effectiveVariance, boolean isRawType) {
        Intrinsics.checkNotNullParameter(effectiveVariance, "effectiveVariance");
        if (isRawType && this.reified) {
            return this;
        }
        switch (effectiveVariance) {
            case IN:
                TypeUsageFlags typeUsageFlags = this.inVarianceType;
                return typeUsageFlags == null ? this : typeUsageFlags;
            case INVARIANT:
                TypeUsageFlags typeUsageFlags2 = this.invariantType;
                return typeUsageFlags2 == null ? this : typeUsageFlags2;
            default:
                TypeUsageFlags typeUsageFlags3 = this.outVarianceType;
                return typeUsageFlags3 == null ? this : typeUsageFlags3;
        }
    }

    /**
     * Mask 512 resets only definitelyNotNull, so the copy keeps every other field and sets star.
     * DEFINITELY_NOT_NULL.withStar(), for example, is flexible and starred but not definitely
     * non-null.
     */
    @NotNull
    public final TypeUsageFlags withStar() {
        return new TypeUsageFlags(this.nullable, true, this.reified, this.crossinline, this.noinline, this.outVarianceType, this.flexible, this.inVarianceType, this.invariantType, false, 512, null);
    }

    public final boolean isFlexible() {
        return this.flexible;
    }

    public final boolean isDefinitelyNotNull() {
        return this.definitelyNotNull;
    }

    /**
     * Has no members besides its constructors, and the marker constructor ignores its argument.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
