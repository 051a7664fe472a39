/*
 * A TimeMark shifted by a duration: plus adds to the offset, and elapsedNow subtracts that offset
 * from the wrapped mark's elapsed time.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark

@ExperimentalTime
class OffsetTimeMark(
    val timeSource: TimeMark,
    val offset: Duration
) : TimeMark {
    override fun plus(duration: Duration): TimeMark =
        OffsetTimeMark(
            timeSource,
            offset + duration
        )

    override fun elapsedNow(): Duration = timeSource.elapsedNow() - offset
}
