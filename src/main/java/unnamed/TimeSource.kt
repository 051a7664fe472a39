/*
 * Defines a source of time marks and a monotonic implementation whose marks wrap one Long reading
 * from MonotonicTimeSource. Elapsed time is measured from that reading, and shifting a mark goes
 * through saturatingAdd.
 */
package unnamed

@SinceKotlin("1.3")
public interface TimeSource {
    public fun markNow(): TimeMark

    public object Monotonic : TimeSource {
        @SinceKotlin("1.7")
        @JvmInline
        public value class ValueTimeMark internal constructor(private val reading: Long) : TimeMark {
            override fun elapsedNow(): Duration = MonotonicTimeSource.elapsedFrom(reading)

            override fun hasPassedNow(): Boolean = elapsedNow().isPositive()

            /**
             * A mark exactly at the present has zero elapsed time, so it counts as not yet passed.
             */
            override fun hasNotPassedNow(): Boolean = !elapsedNow().isPositive()

            override fun plus(duration: Duration): ValueTimeMark = ValueTimeMark(saturatingAdd(reading, duration))

            override fun minus(duration: Duration): ValueTimeMark = ValueTimeMark(saturatingAdd(reading, -duration))
        }

        override fun markNow(): ValueTimeMark = ValueTimeMark(MonotonicTimeSource.read())

        override fun toString(): String = "TimeSource(System.nanoTime())"
    }

    public companion object
}
