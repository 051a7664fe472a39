/*
 * Builds a TextView's compound drawables. The set methods load an icon, size it in dp converted to
 * pixels, and return this for chaining, and applyDrawablePadding then pushes all four onto the
 * view. The setters must run first, since the drawables are only stored until they are applied.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class TextViewDrawables(val textView: TextView) {
    var rightDrawable: Drawable? = null
    var leftDrawable: Drawable? = null
    var topDrawable: Drawable? = null
    var bottomDrawable: Drawable? = null

    fun setLeftIcon(
        width: Int,
        height: Int,
        @DrawableRes resId: Int,
        leftPadding: Int = 0
    ): TextViewDrawables {
        // If the resource cannot be loaded, the drawable stays null and setBounds is skipped.
        leftDrawable = ContextCompat.getDrawable(textView.context, resId)
        // leftPadding shifts the left edge, so the drawn width is width minus leftPadding; for
        // example, width 24 and leftPadding 4 give bounds from 4 to 24 dp before conversion.
        leftDrawable?.setBounds(
            leftPadding.toPixels(),
            0,
            width.toPixels(),
            height.toPixels()
        )
        return this
    }
    fun setRightIcon(width: Int, height: Int, @DrawableRes resId: Int): TextViewDrawables {
        rightDrawable = ContextCompat.getDrawable(textView.context, resId)
        rightDrawable?.setBounds(0,0,width.toPixels(), height.toPixels())
        return this
    }

    fun setTopIcon(width: Int, height: Int, @DrawableRes resId: Int): TextViewDrawables {
        topDrawable = ContextCompat.getDrawable(textView.context, resId)
        topDrawable?.setBounds(0, 0, width.toPixels(), height.toPixels())
        return this
    }

    fun setBottomIcon(width: Int, height: Int, @DrawableRes resId: Int): TextViewDrawables {
        bottomDrawable = ContextCompat.getDrawable(textView.context, resId)
        bottomDrawable?.setBounds(0, 0, width.toPixels(), height.toPixels())
        return this
    }

    fun applyDrawablePadding(padding: Int = 0) {
        // In right-to-left layouts the left and right drawables swap sides.
        if (ResourceProvider.isRtl()) textView.setCompoundDrawables(
            rightDrawable,
            topDrawable,
            leftDrawable,
            bottomDrawable
        )
        else textView.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
        if (padding.toPixels() != textView.compoundDrawablePadding)
            textView.compoundDrawablePadding = padding.toPixels()
    }

    private fun Int.toPixels(): Int = ResourceProvider.dpToPx(this)
}
