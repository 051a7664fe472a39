package unnamed

import com.aig.pepper.proto.JalberexSysStrategyConfig

/** Reads the random match's settings. */
object StrategyMapper {
    /** The diamonds a match needs when the user has no ticket: its price, 0 without settings. */
    fun minBalance(config: JalberexSysStrategyConfig.JalberexSysStrategyConfigRes?): Long =
        config?.matchDiamondPrice ?: 0L
}
