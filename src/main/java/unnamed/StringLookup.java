/*
 * Index-based string access with a presence check and non-null results.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StringLookup {
    @NotNull
    String lookupString(int index);

    boolean hasString(int index);

    @NotNull
    String getString(int index);
}
