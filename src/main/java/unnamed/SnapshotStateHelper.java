/*
 * mutate passes its policy and three values to stubResult, which ignores them all and returns
 * null, so every mutate call yields null.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import org.jetbrains.annotations.Nullable;

public final class SnapshotStateHelper<T> {
    @Nullable
    public static Object stubResult(SnapshotMutationPolicy snapshotMutationPolicy, Object first, Object second, Object third) {
        return null;
    }
    public static Object mutate(SnapshotMutationPolicy policy, Object first, Object second, Object third) {
        return stubResult(policy, first, second, third);
    }
}
