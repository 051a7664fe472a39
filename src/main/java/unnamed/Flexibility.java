/*
 * Three states: not flexible, or flexible at the upper or lower bound.
 */
package unnamed;

public enum Flexibility { // 弹性、可弯性
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
