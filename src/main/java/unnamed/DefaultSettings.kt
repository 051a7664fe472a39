/*
 * Makes SettingsBase instantiable as it is, adding and overriding nothing.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class DefaultSettings: SettingsBase()
