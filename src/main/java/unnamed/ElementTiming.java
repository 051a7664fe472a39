package unnamed;

import android.content.Context;

/**
 * When an element of an effect shows: {@code delay} ms after the effect starts, for at least
 * {@code duration} ms of entrance.
 */
public class ElementTiming {
    public final int duration;
    public final int delay;

    public ElementTiming(Context context, int duration, int delay) {
        this.duration = duration;
        this.delay = delay;
    }
}
