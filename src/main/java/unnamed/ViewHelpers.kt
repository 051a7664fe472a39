package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * Asks for a yes/no with the fragment's activity; an empty content shows the buttons alone.
 */
fun Fragment.showAlertDialog(
    content: String,
    positiveText: String,
    onPositive: (DialogInterface) -> Unit,
    negativeText: String
) {
    val context = context ?: return
    AlertDialog.Builder(context).apply {
        if (content.isNotEmpty()) setMessage(content)
        setPositiveButton(positiveText) { dialog, _ -> onPositive(dialog) }
        setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
    }.show()
}

/**
 * Shows an animated image (gif/webp) resource, playing as soon as it is loaded.
 */
fun SimpleDraweeView.loadAnimatedRes(@DrawableRes res: Int) {
    controller = Fresco.newDraweeControllerBuilder()
        .setUri(UriUtil.getUriForResourceId(res))
        .setAutoPlayAnimations(true)
        .setOldController(controller)
        .build()
}

/**
 * Puts a square icon of [sizeDp] at the start of the text, [paddingDp] away from it.
 */
fun TextView.setTextIcon(sizeDp: Int, @DrawableRes res: Int, paddingDp: Int) {
    val density = resources.displayMetrics.density
    val icon = ContextCompat.getDrawable(context, res)?.apply {
        val size = (sizeDp * density).toInt()
        setBounds(0, 0, size, size)
    }
    setCompoundDrawablesRelative(icon, null, null, null)
    compoundDrawablePadding = (paddingDp * density).toInt()
}

/**
 * Shows the image at [url] blurred with [radius] (0: sharp).
 */
fun SimpleDraweeView.loadBlurImage(url: String, radius: Int) {
    val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        .apply { if (radius > 0) postprocessor = IterativeBoxBlurPostProcessor(radius) }
        .build()
    controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(controller).build()
}

/**
 * Shows the image at [url]; a null or empty url clears the view.
 */
fun SimpleDraweeView.loadUrl(url: String?) {
    setImageURI(url)
}

/**
 * Shows the image at [url], an animated one playing as soon as it is loaded when [autoPlay] is set.
 */
fun SimpleDraweeView.loadImage(url: String?, autoPlay: Boolean) {
    controller = Fresco.newDraweeControllerBuilder()
        .setUri(url)
        .setAutoPlayAnimations(autoPlay)
        .setOldController(controller)
        .build()
}

/**
 * Sets the text; null shows as empty.
 */
fun TextView.setTextSafely(text: String?) {
    this.text = text.orEmpty()
}

fun TextView.drawableBuilder(): TextDrawableBuilder = TextDrawableBuilder(this)

/**
 * Builds a solid oval (a colour dot) and puts it at the start of a TextView; sizes in dp.
 */
class TextDrawableBuilder(private val textView: TextView) {
    private var drawable: GradientDrawable? = null

    fun setDrawable(widthDp: Int, heightDp: Int, @ColorInt color: Int): TextDrawableBuilder {
        val density = textView.resources.displayMetrics.density
        drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setBounds(0, 0, (widthDp * density).toInt(), (heightDp * density).toInt())
        }
        return this
    }

    fun attach(paddingDp: Int) {
        val drawables = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3])
        textView.compoundDrawablePadding = (paddingDp * textView.resources.displayMetrics.density).toInt()
    }
}
