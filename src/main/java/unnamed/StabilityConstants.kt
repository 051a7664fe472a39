/*
 * Empty class with no members, carrying only the stability annotation.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class StabilityConstants
