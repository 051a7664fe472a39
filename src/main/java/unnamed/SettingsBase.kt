package unnamed

/** Base of the settings; it has no members of its own. */
open class SettingsBase
