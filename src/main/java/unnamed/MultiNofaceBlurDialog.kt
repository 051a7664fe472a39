/*
 * Shows a dialog inflated from LayoutMultiNofaceBlurBinding that touches outside it cannot cancel,
 * and forwards taps on its remove button to the caller's callback. The listener never dismisses
 * the dialog, so the callback must close it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.jalberex.video.chat.databinding.LayoutMultiNofaceBlurBinding
import com.cuteupro.videochat.R

class MultiNofaceBlurDialog(context: Context,private val onRemoveClick:()->Unit)
    :Dialog(context,R.style.dialog_ticket) {

    val binding = LayoutMultiNofaceBlurBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        binding.btnRemove.setOnClickListener {
            onRemoveClick.invoke()
        }


    }
}
