/*
 * Fills a TextView from a format string with two placeholders, one for the user agreement text and
 * one for the privacy policy text. Each inserted text becomes a clickable span that opens a web
 * view. Each span draws in the color and underline setting held by this instance, which applyStyle
 * applies to the span's paint.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.cuteupro.videochat.R

class ProtoLinkText(@ColorRes val protoStrColor: Int, val isUnderLine: Boolean = false) {

    fun applyStyle(context: Context, paint: TextPaint) {
        paint.color = ContextCompat.getColor(context, protoStrColor)
        paint.isUnderlineText = isUnderLine
    }

    fun setProtoText(textView: TextView, protoStr: String) {
        // Without LinkMovementMethod the TextView would draw the ClickableSpans but never deliver
        // taps to their onClick. It is set before the early returns below, so it stays set even
        // when the text is left unchanged.
        textView.movementMethod = LinkMovementMethod.getInstance()


        val context = BMApplication.getAppContext() ?: return

        val protoText = context.getString(R.string.user_proto)
        val ppText = context.getString(R.string.privacy_policy_tip)
        // protoStr is the format pattern and the two resource strings are its arguments, e.g.
        // "Read %1$s and %2$s" yields "Read <agreement> and <policy>". A malformed pattern throws;
        // the error is logged and the TextView keeps its old text.
        val text = try {
            String.format(protoStr, protoText, ppText)
        } catch (e: Exception) {
            PPLog.e(e.localizedMessage)
            return
        }


        val spannableString = SpannableString(text).apply {
            val protoSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CallLauncher.openWebView(AppConfig.logUrl, true)
                }

                // super sets the default link color and underline first, then applyStyle
                // overwrites both, so this instance's settings win.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    this@ProtoLinkText.applyStyle(context, ds)
                }
            }

            val ppSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CallLauncher.openWebView(AppConfig.feedbackUrl, true)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    this@ProtoLinkText.applyStyle(context, ds)
                }
            }

            // indexOf finds the first occurrence, so if the surrounding text already contains the
            // same words, the span lands there rather than on the inserted argument.
            val protoStartIndex = text.indexOf(protoText)
            val protoEndIndex = protoStartIndex + protoText.length

            val ppStartIndex = text.indexOf(ppText)
            val ppEndIndex = ppStartIndex + ppText.length
            setSpan(
                protoSpan,
                protoStartIndex,
                protoEndIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(
                ppSpan, ppStartIndex, ppEndIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        textView.text = spannableString
    }
}
