package unnamed

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

/** Toasts as the app makes them. */
object ToastCompat {
    fun makeText(context: Context, resId: Int, duration: Int): Toast = Toast.makeText(context, resId, duration)

    fun make(context: Context, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)
}

typealias ToastMaker = ToastCompat

object TextHelper {
    fun isNotEmpty(text: CharSequence?): Boolean = !TextUtils.isEmpty(text)
}
