package unnamed

import com.aig.pepper.proto.JalberexSysStrategyConfig

/**
 * Reads the random match's settings.
 */
object MatchConfigHelper {
    /** The diamonds one match costs. */
    fun matchDiamondCost(config: JalberexSysStrategyConfig.JalberexSysStrategyConfigRes): Int =
        StrategyMapper.minBalance(config).toInt()
}
