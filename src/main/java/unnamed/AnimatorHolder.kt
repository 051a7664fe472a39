package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * Binds per-property float values to an [ObjectAnimator] through [PropertyValuesHolder]s.
 * Setting the values of a property updates the animator right away.
 */
class AnimatorHolder : BaseAnimatorHolder() {

    /**
     * Property names to [PropertyValuesHolder] implementations.
     */
    private val holders: MutableMap<String, PropertyValuesHolder> = mutableMapOf()

    /**
     * The animator being created.
     */
    override var animator: Animator = ObjectAnimator()

    /**
     * Current values for the translation X property.
     */
    var translationValues: FloatArray? = null
        set(value) {
            field = value
            // Each setter stores a fresh holder and then passes every held property to the
            // animator, so properties set earlier keep animating. Assigning null keeps the old
            // holder and only clears the stored array.
            value?.run { if (putHolder(PROPERTY_TRANSLATION_X, this)) updateAnimator() }
        }

    /**
     * Current values for the translation Y property.
     */
    var translationYValues: FloatArray? = null
        set(value) {
            field = value
            value?.run { if (putHolder(PROPERTY_TRANSLATION_Y, this)) updateAnimator() }
        }

    /**
     * Current values for the scale X property.
     */
    var scaleXValues: FloatArray? = null
        set(value) {
            field = value
            value?.run { if (putHolder(PROPERTY_SCALE_X, this)) updateAnimator() }
        }

    /**
     * Current values for the scale Y property.
     */
    var scaleYValues: FloatArray? = null
        set(value) {
            field = value
            value?.run { if (putHolder(PROPERTY_SCALE_Y, this)) updateAnimator() }
        }

    /**
     * Current values for the alpha property.
     */
    var alphaValues: FloatArray? = null
        set(value) {
            field = value
            value?.run { if (putHolder(PROPERTY_ALPHA, this)) updateAnimator() }
        }

    /**
     * Current values for the rotation property.
     */
    var rotationValues: FloatArray? = null
        set(value) {
            field = value
            value?.run { if (putHolder(PROPERTY_ROTATION, this)) updateAnimator() }
        }

    /**
     * Current values for the rotation X property.
     */
    var rotationXValues: FloatArray? = null
        set(value) {
            field = value
            value?.run { if (putHolder(PROPERTY_ROTATION_X, this)) updateAnimator() }
        }

    /**
     * Current values for the rotation Y property.
     */
    var rotationYValues: FloatArray? = null
        set(value) {
            field = value
            value?.run { if (putHolder(PROPERTY_ROTATION_Y, this)) updateAnimator() }
        }

    /**
     * The target for the animator.
     */
    var target: Any? = null
        set(value) {
            field = value
            (animator as ObjectAnimator).target = value
        }

    /**
     * Put a new [PropertyValuesHolder] for the given [propertyName] and [values].
     */
    private fun putHolder(propertyName: String, values: FloatArray): Boolean {
        // The holder is kept only if one is created. Otherwise the map and the animator stay as
        // they were.
        val newHolder = PropertyValuesHolder.ofFloat(propertyName, *values)
        return (newHolder != null).also {
            if (it) holders[propertyName] = newHolder
        }
    }

    /**
     * Update the values for the animator, consolidating each of the holders into it.
     */
    private fun updateAnimator() {
        // setValues replaces every holder on the animator, so the whole map is passed each time,
        // in the order the properties were first added.
        getObjectAnimator().setValues(*holders.values.toTypedArray())
    }

    /**
     * Apply all saved values to the animator.
     *
     * @see refreshFloatValues
     */
    fun applyAllValues() {
        // This rebuilds holders from the stored arrays without pushing each one, then applies them
        // all in one setValues call.
        translationValues?.run { putHolder(PROPERTY_TRANSLATION_X, this) }
        translationYValues?.run { putHolder(PROPERTY_TRANSLATION_Y, this) }
        scaleXValues?.run { putHolder(PROPERTY_SCALE_X, this) }
        scaleYValues?.run { putHolder(PROPERTY_SCALE_Y, this) }
        alphaValues?.run { putHolder(PROPERTY_ALPHA, this) }
        rotationValues?.run { putHolder(PROPERTY_ROTATION, this) }
        rotationXValues?.run { putHolder(PROPERTY_ROTATION_X, this) }
        rotationYValues?.run { putHolder(PROPERTY_ROTATION_Y, this) }

        updateAnimator()
    }

    /**
     * Reverse the stored values of each held property in place and set them on its holder.
     *
     * @see applyToTarget
     */
    override fun refreshFloatValues() {
        // Each stored array is reversed in place, so calling this twice restores the first order.
        // For example, [0f, 1f] becomes [1f, 0f]. The caller's array given to a setter changes
        // too. Only properties that already have a holder are touched.
        holders.forEach { entry ->
            when (entry.key) {
                PROPERTY_TRANSLATION_X -> translationValues?.run {
                    reverse()
                    entry.value.setFloatValues(*this)
                }
                PROPERTY_TRANSLATION_Y -> translationYValues?.run {
                    reverse()
                    entry.value.setFloatValues(*this)
                }
                PROPERTY_ROTATION_X -> rotationXValues?.run {
                    reverse()
                    entry.value.setFloatValues(*this)
                }
                PROPERTY_ROTATION_Y -> rotationYValues?.run {
                    reverse()
                    entry.value.setFloatValues(*this)
                }
                PROPERTY_SCALE_X -> scaleXValues?.run {
                    reverse()
                    entry.value.setFloatValues(*this)
                }
                PROPERTY_SCALE_Y -> scaleYValues?.run {
                    reverse()
                    entry.value.setFloatValues(*this)
                }
                PROPERTY_ROTATION -> rotationValues?.run {
                    reverse()
                    entry.value.setFloatValues(*this)
                }
                PROPERTY_ALPHA -> alphaValues?.run {
                    reverse()
                    entry.value.setFloatValues(*this)
                }
            }
        }
    }

    /**
     * Apply the first stored value of each held property to the target, if it is a [View].
     *
     * @see applyAllValues
     */
    override fun applyToTarget() {
        // first() throws on an empty array. After refreshFloatValues, the first value is the
        // former end value. Targets that are not a View are ignored.
        holders.forEach { entry ->
            when (entry.key) {
                PROPERTY_TRANSLATION_X -> translationValues?.run { (target as? View)?.translationX = this.first() }
                PROPERTY_TRANSLATION_Y -> translationYValues?.run { (target as? View)?.translationY = this.first() }
                PROPERTY_ROTATION_X -> rotationXValues?.run { (target as? View)?.rotationX = this.first() }
                PROPERTY_ROTATION_Y -> rotationYValues?.run { (target as? View)?.rotationY = this.first() }
                PROPERTY_SCALE_X -> scaleXValues?.run { (target as? View)?.scaleX = this.first() }
                PROPERTY_SCALE_Y -> scaleYValues?.run { (target as? View)?.scaleY = this.first() }
                PROPERTY_ROTATION -> rotationValues?.run { (target as? View)?.rotation = this.first() }
                PROPERTY_ALPHA -> alphaValues?.run { (target as? View)?.alpha = this.first() }
            }
        }
    }

    /**
     * Obtain the [animator] object marked as a [ObjectAnimator].
     */
    fun getObjectAnimator(): ObjectAnimator {
        // This throws ClassCastException if animator is set to something other than an
        // ObjectAnimator. The target setter casts in the same way.
        return animator as ObjectAnimator
    }

    /**
     * Set the repeat count.
     */
    fun setRepeatCount(count: Int) {
        // A count of -1 (ValueAnimator.INFINITE) repeats forever.
        getObjectAnimator().repeatCount = count
    }

    /**
     * Set the repeat mode.
     */
    fun setRepeatMode(mode: Int) {
        getObjectAnimator().repeatMode = mode
    }

    fun getRepeatModeRestart() = ValueAnimator.RESTART

    fun getRepeatModeReverse() = ValueAnimator.REVERSE

    /**
     * ObjectAnimator finds setters by these names, so each one must match a View setter, for
     * example "alpha" and setAlpha.
     */
    companion object {
        /**
         * Translation X property name.
         */
        const val PROPERTY_TRANSLATION_X: String = "translationX"

        /**
         * Translation Y property name.
         */
        const val PROPERTY_TRANSLATION_Y: String = "translationY"

        /**
         * Scale X property name.
         */
        const val PROPERTY_SCALE_X: String = "scaleX"

        /**
         * Scale Y property name.
         */
        const val PROPERTY_SCALE_Y: String = "scaleY"

        /**
         * Alpha property name.
         */
        const val PROPERTY_ALPHA = "alpha"

        /**
         * Rotation property name.
         */
        const val PROPERTY_ROTATION = "rotation"

        /**
         * Rotation property X name.
         */
        const val PROPERTY_ROTATION_X = "rotationX"

        /**
         * Rotation property Y name.
         */
        const val PROPERTY_ROTATION_Y = "rotationY"
    }
}
