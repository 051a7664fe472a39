/*
 * Shows a full-width popup bound to the shared BeautifyController.settings, whose switch sets
 * settings.open to true at once but asks for confirmation before setting it false. The close
 * button resets the settings to defaults, and dismissing the popup saves them to the store;
 * lifecycleOwner is assigned after construction so the binding can observe the settings.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleOwner
import com.jalberex.video.chat.databinding.WindowBeautifyConfigBinding

class BeautifyPopup(val binding : WindowBeautifyConfigBinding)
    : PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    init {
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true
        // Before Android M a PopupWindow needs a background drawable for outside touches and the
        // back key to dismiss it, so an empty BitmapDrawable is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            setBackgroundDrawable(BitmapDrawable())
        }
        binding.settings = BeautifyController.settings
        binding.closeButton.setOnClickListener(::onCloseClick)
        setOnDismissListener(::onDismiss)
        var switch = binding.beautifySwitch
        // The empty state array matches every state, so the first color applies while checked and
        // the second in all other states.
        DrawableCompat.setTintList(switch.trackDrawable, ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(Color.parseColor("#FF4500"), Color.parseColor("#999999"))
        ))
        switch.setOnCheckedChangeListener(fun(button: CompoundButton, check :Boolean) {
            if (check) {
                // Returning when open already holds the new value skips writes that only echo the
                // current setting.
                if ( BeautifyController.settings.open.value == true) {
                    return
                }
                BeautifyController.settings.open.value = true;
            }else {
                if ( BeautifyController.settings.open.value == false) {
                    return
                }
                // Open is kept true here, so turning the switch off takes effect only when the
                // dialog's OK reaches onConfirmClose; Cancel leaves it on.
                BeautifyController.settings.open.value = true;
                AlertDialog.Builder(contentView.context)
                    .setMessage(switch.context.getString(com.cuteupro.videochat.R.string.close_beautify_confirm))
                    .setPositiveButton(android.R.string.ok, ::onConfirmClose)
                    .setNegativeButton(android.R.string.cancel, null).show()
            }
        })
    }
    var lifecycleOwner : LifecycleOwner? = null
        set(value) {
            field = value
            if (value != null){
                binding.lifecycleOwner = value
            }
        }

    companion object {
        private fun onCloseClick(v: View) {
            BeautifyController.settings.resetToDefaults()
        }
        private fun onDismiss() {
            BeautifyController.settings.saveToStore();
        }
        private fun onConfirmClose(dialog: DialogInterface, which:Int) {
            BeautifyController.settings.open.value = false
        }
    }
}
