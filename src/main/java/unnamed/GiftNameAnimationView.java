/*
 * Animated text element that shows a gift name. createDrawable builds a white, accent-stroked text
 * drawable and shortens long names. getBounds centres that drawable on the element's origin, and
 * createAnimator zooms it in and then holds it. The one startDelay value feeds both the element
 * timing and the animator set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import com.quavalin.base.R;

public class GiftNameAnimationView extends AnimatedElement<TextDrawable> {
    public String text;
    public int startDelay = 733;

    public GiftNameAnimationView(Context context, String name) {
        super(context);
        text = name;
        if (text == null) {
            text = "";
        }
        // Field initializers run right after super(context), so startDelay already holds 733 here.
        setTiming(new ElementTiming(getContext(), 0 + 265, startDelay));
    }

    @Override
    public TextDrawable createDrawable() {

        TextDrawable drawable = new TextDrawable(getContext());
        drawable.setTextSize(2, 20);
        drawable.setTextColor(Color.WHITE);
        drawable.setStroke(ScreenUtils.dp2px(2),
                getContext().getResources().getColor(R.color.colorAccent));
        drawable.setText(text);
        boolean needAppend = false;
        // Shorten the name until it fits within half the screen width
        while (text.length() > 2 &&
                drawable.getIntrinsicWidth() >
                ScreenUtils.screenWidth * 0.5f) {
            // Two characters are cut per pass, and the loop stops once the length is 2 or less.
            // For example, a 7-character name that stays too wide becomes 5, then 3, then 1
            // characters.
            needAppend = true;
            text = text.substring(0, text.length() - 2);
            drawable.setText(text);
        }
        if (needAppend) {
            text += "...";
            drawable.setText(text);
        }
        return drawable;
    }

    @Override
    public Rect getBounds() {
        int w = getDrawable().getIntrinsicWidth();
        int h = getDrawable().getIntrinsicHeight();
        return new Rect(-w / 2, 0 + ScreenUtils.dp2px(5), w / 2, h + ScreenUtils.dp2px(5));
    }

    @Override
    public Animator createAnimator() {
        FrameState s = new FrameState(ScreenUtils.screenWidth / 2, ScreenUtils.dp2px(215));
        s.scale = 5;
        s.alpha = 128;
        FrameState m = new FrameState(ScreenUtils.screenWidth / 2, ScreenUtils.dp2px(215));

        m.scale = 1;
        m.alpha = 255;
        // The element itself acts as the evaluator between frame states. In 167 ms this goes from
        // scale 5 and alpha 128 to scale 1 and alpha 255.
        ValueAnimator ma = ValueAnimator.ofObject(this, s, m);
        ma.setDuration(167);
        ma.setInterpolator(new LinearInterpolator());
        ValueAnimator stay = ValueAnimator.ofObject(this, m, m);
        stay.setDuration(5000);
        // Interpolating from m to m holds the settled frame, and the infinite repeat means the set
        // never ends on its own.
        stay.setRepeatCount(ValueAnimator.INFINITE);
        stay.setInterpolator(new LinearInterpolator());
        AnimatorSet setquick = new AnimatorSet();
        setquick.setStartDelay(startDelay);
        setquick.play(ma).before(stay);
        return setquick;
    }
}
