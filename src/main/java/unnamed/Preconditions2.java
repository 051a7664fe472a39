/*
 * Static argument checks that return their input when it passes, so they can be used inline. A
 * null throws NullPointerException, and an out-of-range number throws IllegalArgumentException
 * whose message gives the name, the value and the expected bound. The last two methods unbox an
 * Integer or a Long, or fall back to a default when it is null.
 */
package unnamed;

public final class Preconditions2 {

    /**
     * The null check runs first, so a null array fails before its length is read. An empty one
     * fails the length check: a name of "items" gives "items.length: 0 (expected: > 0)".
     */
    public static <T> T[] checkArrayNotEmpty(T[] array, String name) {
        checkNotNull(array, name);
        checkPositive(array.length, name + ".length");
        return array;
    }

    public static <T> T checkNotNull(T t, String name) {
        if (t == null) {
            // The exception message is only the given name.
            throw new NullPointerException(name);
        }
        return t;
    }

    public static int checkPositive(int i, String name) {
        // Zero is rejected: checkPositive(0, "n") throws with "n: 0 (expected: > 0)".
        if (i <= 0) {
            throw new IllegalArgumentException(name + ": " + i + " (expected: > 0)");
        }
        return i;
    }

    public static long checkPositiveLong(long l, String name) {
        if (l <= 0) {
            throw new IllegalArgumentException(name + ": " + l + " (expected: > 0)");
        }
        return l;
    }

    public static int checkNonNegative(int i, String name) {
        // Zero passes and only negatives fail, e.g. -1 with name "n" gives "n: -1 (expected: >=
        // 0)".
        if (i < 0) {
            throw new IllegalArgumentException(name + ": " + i + " (expected: >= 0)");
        }
        return i;
    }

    public static long checkNonNegativeLong(long l, String name) {
        if (l < 0) {
            throw new IllegalArgumentException(name + ": " + l + " (expected: >= 0)");
        }
        return l;
    }

    /**
     * Returns {@code defaultValue} if {@code value} is {@code null}, otherwise its int value.
     */
    public static int intOrDefault(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }

    /**
     * Returns {@code defaultValue} if {@code value} is {@code null}, otherwise its long value.
     */
    public static long longOrDefault(Long value, long defaultValue) {
        return value == null ? defaultValue : value;
    }
}
