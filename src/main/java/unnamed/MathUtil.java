/*
 * Subtracts d2 from d, scales by d3, then adds d4; for example, (5 - 1) * 2 + 3 = 11.
 */
package unnamed;

public final class MathUtil {
    public static double scaleAndOffset(double d, double d2, double d3, double d4) {
        return ((d - d2) * d3) + d4;
    }
}
