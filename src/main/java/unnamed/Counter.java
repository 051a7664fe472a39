/*
 * Contract for a long-valued counter that steps up or down by one, adds any amount and reports its
 * value.
 */
package unnamed;

/**
 * 计数器
 */
public interface Counter {
    void increment();

    void decrement();

    void add(long amount);

    long value();
}
