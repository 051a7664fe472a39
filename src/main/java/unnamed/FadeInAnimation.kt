/*
 * Supplies one 300 ms linear alpha animator that fades a view from the configured starting alpha,
 * 0 by default, up to fully opaque.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.chad.library.adapter.base.animation.BaseAnimation
import android.view.animation.LinearInterpolator
import kotlin.jvm.JvmOverloads

class FadeInAnimation @JvmOverloads constructor(
  private val mFrom: Float = DEFAULT_FROM_ALPHA
) : BaseAnimation {
  override fun animators(view: View): Array<Animator> {
    return arrayOf(ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f)
        .apply {
          duration = 300
          interpolator = LinearInterpolator()
        })
  }

  companion object {
    const val DEFAULT_FROM_ALPHA = 0f
  }
}
