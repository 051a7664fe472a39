/*
 * Shows a video red-packet chat message as a dialog pinned to the bottom of the screen, with its
 * image, its name and a remark line that holds either the translated text or the original remark.
 * The ChatEntity goes into the arguments in newInstance and is read back in initView, so the
 * fragment must be built through newInstance. Tapping the translate label switches the remark
 * between its two texts, and showingTranslation tracks which one is on screen. Send hands the
 * entity to ChatPageFragment's envelope data and closes the dialog.
 */
package com.jalberex.video.chat.business.message.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import com.aig.cloud.im.proto.AigIMContent.MsgVideoRedPacket
import com.jalberex.video.chat.base.BaseSimpleFragment
import com.jalberex.video.chat.business.message.ChatPageFragment
import com.jalberex.video.chat.business.message.vm.GiftViewModel
import com.jalberex.video.chat.business.message.vo.ChatEntity
import com.jalberex.video.chat.databinding.FragmentGetVideoGiftLayoutBinding
import com.cuteupro.videochat.R
import unnamed.Inject

class GetVideoEnvelopeFragment : BaseSimpleFragment<FragmentGetVideoGiftLayoutBinding>() {

    val TAG = "GetVideoEnvelopeFragment"
    @Inject
    lateinit var vm: GiftViewModel
    var chatEntity: ChatEntity? = null
    /**
     * Starts true because initView puts the translated text up first whenever a translation
     * exists.
     */
    var showingTranslation = true;

    companion object {
        const val bundleKeyChatEntity = "bundle_key_chat_entity"

        fun newInstance(entity: ChatEntity): GetVideoEnvelopeFragment {
            val fragment = GetVideoEnvelopeFragment()
            val args = Bundle()
            args.putParcelable(bundleKeyChatEntity, entity)
            fragment.arguments = args
            return fragment
        }

        /**
         * Lives in the companion, so one flag is shared by every instance rather than held per
         * dialog; in this class only onDetach writes it, and it writes false.
         */
        private var showing: Boolean = false

        fun setShowing(b: Boolean) {
            showing = b
        }

        fun isShowing(): Boolean {
            return showing
        }
    }

    private fun onSendClick(view: View) {
        // Sets chatEntity as the current value of ChatPageFragment's envelope holder before
        // dismissing, so that value is already in place when the dialog closes.
        ChatPageFragment.getVideoEnvelopeData().value=chatEntity
        dismiss()
    }

    private fun onToggleTranslateClick(binding: FragmentGetVideoGiftLayoutBinding, msg: MsgVideoRedPacket, view: View) {
        // Both branches run the text through the same mask format; only the label and the source
        // text change, for example original remark plus the check-translate prompt after the first
        // tap.
        if (showingTranslation) {
            binding.tvTranslate.text=getString(R.string.chatCheckTranslate)
            showingTranslation=false
            binding.tvRemark.text=String.format(getString(R.string.chat_video_envelope_mask), msg.remark)
        } else {
            showingTranslation=true
            binding.tvTranslate.text=getString(R.string.chat_video_envelope_look_res)
            binding.tvRemark.text=String.format(getString(R.string.chat_video_envelope_mask), chatEntity!!.translateContent)
        }
    }

    override fun initView() {
        // Null when the fragment was not built by newInstance, and then the !! on the next use
        // throws.
        chatEntity = arguments?.getParcelable(bundleKeyChatEntity)

        with(binding) {
            // The cast throws ClassCastException if the entity carries any other message type.
            val msg: MsgVideoRedPacket = chatEntity!!.msg as MsgVideoRedPacket
            ivEnvelope.setImageURI(msg.redpacketImage)
            tvEnvelopeName.text = msg.redpacketName
            // A non-empty translation wins; otherwise the label is INVISIBLE, so it keeps its
            // space and takes no taps, and the remark is GONE when the original is null or empty.
            if(chatEntity!!.translateContent!=null && chatEntity!!.translateContent!=""){
                binding.tvTranslate.visibility=VISIBLE
                binding.tvTranslate.setText(getString(R.string.chat_video_envelope_look_res))
                binding.tvRemark.text=String.format(getString(R.string.chat_video_envelope_mask), chatEntity!!.translateContent)
            }else{
                binding.tvTranslate.visibility=INVISIBLE
                if(msg.remark!=null && msg.remark!=""){
                    binding.tvRemark.visibility=VISIBLE
                    binding.tvRemark.text=String.format(getString(R.string.chat_video_envelope_mask), msg.remark)
                }else{
                    binding.tvRemark.visibility=GONE
                }
            }

            btnSend.setOnClickListener {
                onSendClick(it)
            }

            binding.tvTranslate.setOnClickListener {
                // Here this is the binding, because the call sits inside with(binding).
                onToggleTranslateClick(this,msg,it)
            }

        }
    }


    override fun getLayoutId() = R.layout.fragment_get_video_gift_layout


    override fun onDetach() {
        super.onDetach()
        // Clears the shared flag when the fragment leaves its host.
        setShowing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //controll the dialog display style
        val window: Window = dialog?.window!!

        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        //设置窗口背景
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // Zero padding lets the content reach the window edges.
        window.decorView.setPadding(
            0,
            0,
            0,
            0
        )
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)

        //设置宽高
        val params = window.attributes
        // Bottom gravity, full width and wrapped height together give a sheet pinned to the bottom
        // of the screen.
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }
}
