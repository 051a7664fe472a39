/*
 * Shows a list of auto-message entries in a RecyclerView, choosing one of four row layouts from
 * each entry's type: text, image, voice or question-and-answer. getItemViewType turns the type
 * into a view-type number, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * casts the holder back by the same number before binding. Each holder sets its click listeners
 * once in init and passes the tapped view, the item and its position to mChildClickListener, which
 * tells actions apart by the view it receives. Edits flow back into the data in two ways: text
 * rows write through updateItem, while question rows write into
 * AutoMessageModelFragment.autoMessages and announce the changed position on LiveEventBus.
 */
package com.jalberex.video.chat.business.mine.princess.automessage.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cig.log.PPLog
import com.jalberex.video.chat.base.BaseRecyclerAdapter
import com.jalberex.video.chat.business.mine.princess.automessage.AutoMessageModelFragment
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageType
import com.jalberex.video.chat.business.mine.princess.automessage.vo.QAItemModel
import com.jalberex.video.chat.databinding.ItemAutoMessageImgBinding
import com.jalberex.video.chat.databinding.ItemAutoMessageQaBinding
import com.jalberex.video.chat.databinding.ItemAutoMessageTextBinding
import com.jalberex.video.chat.databinding.ItemAutoMessageVoiceBinding
import com.cuteupro.videochat.R
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.setTextIcon

/**
 * Holders are inner classes so their listeners can reach getItem, itemCount, updateItem and
 * mChildClickListener from this adapter.
 */
class AutoMessageAdapter :
    BaseRecyclerAdapter<AutoMessageModel, RecyclerView.ViewHolder>() {
    
    companion object {
        /**
         * Log tag used when an image row logs the content it loads.
         */
        const val TAG = "AutoMessageAdapter"
    }

    /**
     * The casts depend on getItemViewType and onCreateViewHolder using the same numbers; view type
     * 0 matches no branch here, so such a row gets a text holder but is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                (holder as ViewHolder).bind(getItem(position))
            }

            2 -> {
                (holder as ImgViewHolder).bind(getItem(position))
            }

            3 -> {
                (holder as VoiceViewHolder).bind(getItem(position))
            }

            4 -> {
                (holder as QAViewHolder).bind(getItem(position))
            }
        }
    }

    /**
     * The else branch serves view type 1 and also 0 or any other number, so every position gets a
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            2 -> {
                return ImgViewHolder(
                    ItemAutoMessageImgBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            3 -> {
                return VoiceViewHolder(
                    ItemAutoMessageVoiceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            4 -> {
                return QAViewHolder(
                    ItemAutoMessageQaBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                return ViewHolder(
                    ItemAutoMessageTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Maps each entry's type to the number used by both other overrides, for example a QA entry
     * gives 4 and is drawn by QAViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return when (model.type) {
            AutoMessageType.TEXT -> {
                1
            }

            AutoMessageType.IMG -> {
                2
            }

            AutoMessageType.VOICE -> {
                3
            }

            AutoMessageType.QA -> {
                4
            }

            else -> {
                // Types outside the four known ones fall here and are drawn with the text layout
                // without a bind call.
                0
            }
        }
    }

    /**
     * Empty TextWatcher so the holders below can override only the one callback they need.
     */
    open class SimpleTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }

    inner class QAViewHolder(val binding: ItemAutoMessageQaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // adapterPosition is -1 while the holder is detached or its item was just
                    // removed, and can exceed the last index after the list shrinks, so the click
                    // is ignored in those cases.
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    // The listener receives tvDelete itself and uses it to tell delete apart from
                    // change on the same row.
                    mChildClickListener?.onChildClick(
                        binding.tvDelete,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            })
            binding.tvChange.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    mChildClickListener?.onChildClick(
                        binding.tvChange,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            })
            binding.editText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Indexes the fragment's shared autoMessages by this adapter's position
                    // rather than reading getItem, so that list and the adapter data must stay in
                    // the same order and length.
                    val autoMessageModel = AutoMessageModelFragment.autoMessages!![adapterPosition]
                    // Gson serializes the whole question model into content, so content always
                    // carries the latest question and answers as JSON; with a null qaMessageModel
                    // Gson writes the text "null".
                    val gson = Gson()
                    autoMessageModel.qaMessageModel?.also {
                        it.question = binding.editText.text.toString()
                    }
                    autoMessageModel.content =
                        gson.toJson(autoMessageModel.qaMessageModel).toString()
                    AutoMessageModelFragment.autoMessages!![adapterPosition] = autoMessageModel
                    // Keeps the cursor at the end of the text after each change.
                    binding.editText.setSelection(binding.editText.text.toString().length)
                    // Posts this row's position so whoever observes refreshPosition can react to
                    // the edited question.
                    LiveEventBus.get(AutoMessageModelFragment.refreshPosition, Int::class.java)
                        .post(adapterPosition)
                }
            })
        }

        /**
         * Rebuilds the answer list from the model on every bind, so the nested list always
         * reflects the current qaMessageModel.
         */
        fun bind(autoMessageModel: AutoMessageModel) {
            binding.model = autoMessageModel
            binding.tvText.setTextIcon(16, R.mipmap.auto_qa, 0)
            binding.tvChange.setTextIcon(12, R.mipmap.icon_auto_change, 0)

            val answers = autoMessageModel.qaMessageModel?.answers
            // Pairs each answer with the entry at the same index in autoMessage, for example
            // answers ["Yes","No"] and autoMessage ["a","b"] give rows (Yes, a) and (No, b);
            // autoMessage must be non-null and at least as long as answers or this throws.
            val answer = answers?.let { item ->
                item.mapIndexed { index, s ->
                    QAItemModel().also {
                        it.selectItem = s
                        it.repeatItem = autoMessageModel.qaMessageModel?.autoMessage!![index]
                    }
                }
            }

            binding.editText.setText(autoMessageModel.qaMessageModel?.question)
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // A new nested adapter is created per bind and given this adapter, the model and
                // the current position so its rows can act on the parent entry.
                adapter = AutoMessageQAAdapter(this@AutoMessageAdapter,autoMessageModel,adapterPosition).apply {
                    setData(answer)
                }
            }
        }
    }

    inner class VoiceViewHolder(val binding: ItemAutoMessageVoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Same position guard as the other rows before forwarding the delete tap.
            binding.tvDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    mChildClickListener?.onChildClick(
                        binding.tvDelete,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            })
            // editText2 is the empty-state prompt; tapping it is forwarded so the listener can
            // start recording for this entry.
            binding.editText2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    mChildClickListener?.onChildClick(
                        binding.editText2,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            })
            binding.voiceClick.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    // Passes voiceRoot rather than the tapped voiceClick view, so a listener must
                    // compare against voiceRoot to recognise playback taps.
                    mChildClickListener?.onChildClick(
                        binding.voiceRoot,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            })
            binding.tvDeleteVoice.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    // Switches the row to its empty state before notifying, so the prompt shows
                    // again even before the data is rebound.
                    binding.editText2.visibility = View.VISIBLE
                    binding.layoutVoiceTime.visibility = View.GONE
                    mChildClickListener?.onChildClick(
                        binding.tvDeleteVoice,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            })
        }

        fun bind(autoMessageModel: AutoMessageModel) {
            binding.model = autoMessageModel
            binding.tvText.setTextIcon(16, R.mipmap.auto_voice, 0)
            binding.apply {
                // Empty content means no recording yet, so the prompt is shown and the duration
                // block hidden.
                if (autoMessageModel.content.isEmpty()) {
                    editText2.visibility = View.VISIBLE
                    layoutVoiceTime.visibility = View.GONE
                } else {
                    editText2.visibility = View.GONE
                    layoutVoiceTime.visibility = View.VISIBLE
                    // recordingDuration is in milliseconds and integer division drops the
                    // remainder, so 15800 shows as "/15''"; a non-empty content requires a
                    // non-null duration here.
                    tvVoiceTime.text = "/" + (autoMessageModel.recordingDuration!! / 1000)+"''"
                }
            }
        }
    }


    inner class ImgViewHolder(val binding: ItemAutoMessageImgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    mChildClickListener?.onChildClick(
                        binding.tvDelete,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            })
            // editText3 is the placeholder shown when no picture is set; tapping it is forwarded
            // so the listener can pick one.
            binding.editText3.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    mChildClickListener?.onChildClick(
                        binding.editText3,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            })
            binding.sdvAlbumDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    // Only the placeholder is made visible here; the picture in sdvAlbum is left
                    // for the listener and the next bind to change.
                    binding.editText3.visibility = View.VISIBLE
                    mChildClickListener?.onChildClick(
                        binding.sdvAlbumDelete,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            })
        }

        fun bind(autoMessageModel: AutoMessageModel) {
            binding.model = autoMessageModel
            binding.tvText.setTextIcon(16, R.mipmap.auto_img, 0)
            // A non-empty content is used directly as the image URI; INVISIBLE keeps the
            // placeholder's space in the layout, unlike the GONE used for voice rows.
            if(autoMessageModel.content.isNotEmpty()){
                PPLog.d(TAG,autoMessageModel.content)
                binding.sdvAlbum.setImageURI(autoMessageModel.content)
                binding.editText3.visibility = View.INVISIBLE
            }else{
                binding.editText3.visibility = View.VISIBLE
            }
        }
    }

    inner class ViewHolder(val binding: ItemAutoMessageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    mChildClickListener?.onChildClick(
                        binding.tvDelete,
                        getItem(adapterPosition),
                        adapterPosition
                    )

                }
            })
            // Forwards the change tap with tvChange as the view, matching the question row so one
            // listener can serve both.
            binding.tvChange.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (adapterPosition < 0 || adapterPosition > itemCount - 1) {
                        return
                    }
                    mChildClickListener?.onChildClick(
                        binding.tvChange,
                        getItem(adapterPosition),
                        adapterPosition
                    )
                }
            })
            binding.editText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // detach while updating so the item write does not re-trigger this watcher
                    binding.editText.removeTextChangedListener(this)
                    // The item returned by getItem is changed in place and then passed to
                    // updateItem at the same position.
                    val msgBean = getItem(adapterPosition).apply {
                        content = binding.editText.text.toString()
                    }
                    updateItem(adapterPosition, msgBean)
                    binding.editText.addTextChangedListener(this)
                }
            })


        }

        /**
         * The text itself comes only through binding.model; this method sets just the row's icons.
         */
        fun bind(autoMessageModel: AutoMessageModel) {
            binding.model = autoMessageModel
            binding.tvText.setTextIcon(16, R.mipmap.icon_auto_text, 0)
            binding.tvChange.setTextIcon(12, R.mipmap.icon_auto_change, 0)
        }
    }

}
