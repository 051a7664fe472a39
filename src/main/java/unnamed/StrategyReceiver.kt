package unnamed

import androidx.lifecycle.MutableLiveData
import com.jalberex.video.chat.business.match.vo.SendStrategyModelVo

/**
 * Collects the strategies a match may send and sends the one it picks: a sent strategy goes to
 * [sentStrategy] for the match page to act on.
 */
abstract class StrategyReceiver {
    val sentStrategy = MutableLiveData<SendStrategyModelVo>()

    abstract fun addStrategy(model: SendStrategyModelVo)

    abstract fun dispatch()

    abstract fun clear()

    fun sendStrategy(model: SendStrategyModelVo) {
        sentStrategy.postValue(model)
    }
}
