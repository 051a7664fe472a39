/*
 * Abstract base whose isEnabled always returns true, so every subclass reports itself enabled.
 */
package unnamed;

public abstract class AlwaysTrueBase extends EnableableBase {
    @Override
    public boolean isEnabled() {
        return true;
    }
}
