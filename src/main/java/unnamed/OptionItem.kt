package unnamed

/** One choice of a list: its id and the string resource of its label. */
data class OptionItem(val id: Int, val textRes: Int)
