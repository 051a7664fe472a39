package unnamed

import com.aig.cloud.im.proto.AigIMContent
import com.aig.pepper.proto.JalberexSysStrategyConfig

/** Reads the random match's settings and its match message. */
object StrategyMapper {
    /** The diamonds a match needs when the user has no ticket: its price, 0 without settings. */
    fun minBalance(config: JalberexSysStrategyConfig.JalberexSysStrategyConfigRes?): Long =
        config?.matchDiamondPrice ?: 0L

    /** The match message's content; null for any other content. */
    fun asMatchLive(msg: Any?): AigIMContent.MsgMatchMutiLive? = msg as? AigIMContent.MsgMatchMutiLive
}
