/*
 * Holds only a constant marker on an object annotated as stable with zero parameters.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal object ComposeStabilityHolder {
    const val stabilityMarker = 0
}
