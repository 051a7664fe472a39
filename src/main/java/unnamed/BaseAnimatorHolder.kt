package unnamed

import android.animation.Animator

/**
 * Holds an animator and the values it animates; subclasses reverse the values and apply them to
 * the target.
 */
abstract class BaseAnimatorHolder {
    abstract var animator: Animator
    abstract fun refreshFloatValues()
    abstract fun applyToTarget()
}
