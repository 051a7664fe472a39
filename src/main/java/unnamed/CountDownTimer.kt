package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts [seconds] down in this scope: [timerTicker] gets the seconds left each second, from
 * [seconds] to 1, then [timerFinish] runs. Cancelling the job stops both.
 */
fun CoroutineScope.startTimerWithViewModel(seconds: Int, timerTicker: (Int) -> Unit, timerFinish: () -> Unit): Job =
    launch {
        for (left in seconds downTo 1) {
            timerTicker(left)
            delay(1000)
        }
        timerFinish()
    }
