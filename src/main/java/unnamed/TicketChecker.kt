/*
 * Passes when any local ticket exists, and otherwise when the account balance meets the configured
 * minimum.
 */
package unnamed

import com.aig.pepper.proto.JalberexSysStrategyConfig

object TicketChecker {

    /**
     * 如果本地门票够则不需要检查余额了
     * 不然检查余额够不够
     */
    fun hasEnoughTickets(
        currentTicketBalance: Int?,
        config: JalberexSysStrategyConfig.JalberexSysStrategyConfigRes?
    ): Boolean {
        val ticket = currentTicketBalance ?: 0
        if (ticket > 0) return true
        // A missing balance counts as 0. With no tickets, a balance of 50 and a minimum of 100,
        // the result is false.
        val balance =
            AccountSession.balanceLiveData?.value as Long? ?: 0L
        return balance >= StrategyMapper.minBalance(config)
    }
}
