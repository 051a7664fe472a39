package unnamed;

/**
 * Ends a toString: appends the last value and the closing character to the builder.
 */
public final class ToStringHelper {

    private ToStringHelper() {
    }

    public static String concat(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
