/*
 * Collects strategy models until dispatch, which sends exactly one. It picks the first named
 * STRATEGY_LIKE_EACH_OTHER if present, otherwise a random one, and then empties the list. A
 * dispatch with nothing collected does nothing.
 */
package unnamed

import com.jalberex.video.chat.business.match.vo.SendStrategyModelVo

class SendStrategyCollector: StrategyReceiver() {

    private val strategies = ArrayList<SendStrategyModelVo>()

    override fun addStrategy(model: SendStrategyModelVo) {
        strategies.add(model)
    }

    override fun dispatch() {
        if (strategies.isEmpty()) {
            return
        }
        
        // 尝试找到特定策略
        val likeStrategy = strategies.firstOrNull { it.name == "STRATEGY_LIKE_EACH_OTHER" }
        
        // 如果找不到，则随机选择一个
        val selectedStrategy = likeStrategy ?: strategies.random()
        
        sendStrategy(selectedStrategy)
        
        // 发送后清空队列
        clear()
    }

    override fun clear() {
        strategies.clear()
    }
}
