package unnamed

/** A race lamp line as the live room shows it. */
data class RaceLampInfo(
    val sAvatar: String,
    val sName: String,
    val iconUrl: String,
    val rAvatar: String,
    val rName: String,
    val giftId: String,
    val send: Long,
    val round: Long,
)
