package unnamed;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One element of an effect drawn on a canvas: its drawable, placed by {@link #getBounds()} around
 * the anchor of the current {@link FrameState}, which its animator moves (the element is the
 * animator's evaluator). Shown from its animator's first frame until stopped.
 */
public abstract class AnimatedElement<T extends Drawable> implements TypeEvaluator<FrameState> {
    private final Context context;
    private ElementTiming timing;
    private T drawable;
    private Animator animator;
    private FrameState state;

    public AnimatedElement(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setTiming(ElementTiming timing) {
        this.timing = timing;
    }

    public ElementTiming getTiming() {
        return timing;
    }

    public T getDrawable() {
        if (drawable == null) drawable = createDrawable();
        return drawable;
    }

    public abstract T createDrawable();

    public abstract Rect getBounds();

    public abstract Animator createAnimator();

    @Override
    public FrameState evaluate(float fraction, FrameState from, FrameState to) {
        FrameState s = new FrameState(from.x + (to.x - from.x) * fraction, from.y + (to.y - from.y) * fraction);
        s.scale = from.scale + (to.scale - from.scale) * fraction;
        s.alpha = Math.round(from.alpha + (to.alpha - from.alpha) * fraction);
        state = s;
        return s;
    }

    public void start() {
        stop();
        animator = createAnimator();
        animator.start();
    }

    public void stop() {
        if (animator != null) animator.cancel();
        animator = null;
        state = null;
    }

    /** Draws the element in its current state; nothing before it is shown or once stopped. */
    public void draw(Canvas canvas) {
        FrameState s = state;
        if (s == null) return;
        T d = getDrawable();
        d.setBounds(getBounds());
        d.setAlpha(s.alpha);
        int save = canvas.save();
        canvas.translate(s.x, s.y);
        canvas.scale(s.scale, s.scale);
        d.draw(canvas);
        canvas.restoreToCount(save);
    }
}
