/*
 * Slides a view in from the left by animating translationX from minus its root view's width to
 * zero.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.chad.library.adapter.base.animation.BaseAnimation
import android.view.animation.DecelerateInterpolator

/**
 * Slides the view in from the left edge of its root view.
 */
class SlideInAnimation : BaseAnimation {
    override fun animators(target: View): Array<Animator> {
        // The start offset is the full root width, so a 1080-pixel-wide root starts the view at
        // -1080.
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(target, "translationX", -target.rootView.width.toFloat(), 0f)
        animator.duration = 400
        // Factor 1.8 makes the slowdown stronger than the default factor of 1.0.
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }
}
