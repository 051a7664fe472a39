/*
 * Float keyframe: both constructors pass the endpoints, and optionally an Interpolator, to the
 * superclass, and e returns whatever cr4.k gives for the two endpoints and the interpolation
 * fraction.
 */
package unnamed;

import android.view.animation.Interpolator;

public class FloatKeyframe extends b74<Float> {

    public FloatKeyframe(Float startValue, Float endValue) {
        super(startValue, endValue);
    }

    public FloatKeyframe(Float startValue, Float endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    @Override
    public Float e(Float startValue, Float endValue, float interpolation) {
        return cr4.k(startValue, endValue, interpolation);
    }
}
