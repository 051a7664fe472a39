package unnamed;

/**
 * Not synchronized; sum and count are updated in separate steps.
 */
public class RunningAverage {
    public float sum;
    public int count;

    public void add(float f) {
        this.sum += f;
        int i = this.count + 1;
        this.count = i;
        // Halve both values before the count overflows; the average stays the same.
        if (i == Integer.MAX_VALUE) {
            this.sum /= 2.0f;
            this.count = i / 2;
        }
    }

    /**
     * Returns 0 when nothing was added, avoiding a 0/0 NaN.
     */
    public float average() {
        int i = this.count;
        if (i == 0) {
            return 0.0f;
        }
        return this.sum / i;
    }
}
