/*
 * Keeps the question and answer text of one auto-message entry in step with the shared
 * AutoMessageModelFragment.autoMessages list while the user types. Each ViewHolder attaches two
 * watchers once, when it is created. After each edit, a watcher writes the new text into
 * autoMessage or answers at the row's adapter position. It then serializes qaMessageModel with
 * Gson into the entry's content and stores the entry back in the list. Finally it moves the cursor
 * to the end and posts the entry's index on the refreshPosition LiveEventBus channel.
 */
package com.jalberex.video.chat.business.mine.princess.automessage.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalberex.video.chat.base.BaseRecyclerAdapter
import com.jalberex.video.chat.business.mine.princess.automessage.AutoMessageModelFragment
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel
import com.jalberex.video.chat.business.mine.princess.automessage.vo.QAItemModel
import com.jalberex.video.chat.databinding.ItemAutoMessageQaLayoutBinding
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Inner list for one auto-message entry; position is that entry's index in
 * AutoMessageModelFragment.autoMessages, where every edit is written.
 */
class AutoMessageQAAdapter(val outAdapter: AutoMessageAdapter, val model: AutoMessageModel, val position: Int) :
    BaseRecyclerAdapter<QAItemModel, AutoMessageQAAdapter.ViewHolder>() {

    /**
     * Inflated with attachToParent false, because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAutoMessageQaLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    inner class ViewHolder(val binding: ItemAutoMessageQaLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Registered in init rather than in bindData, so a recycled holder never gathers extra
            // listeners; the watchers read holder.adapterPosition when they fire, so they follow
            // whatever row the holder shows.
            binding.etAnswer.addTextChangedListener(AnswerTextWatcher(this@AutoMessageQAAdapter, this))
            binding.etAutoMessage.addTextChangedListener(
                AutoMessageTextWatcher(
                    this@AutoMessageQAAdapter, this
                )
            )
        }

        fun bindData(model: QAItemModel) {
            binding.model = model
            // Rows 0 to 3 get the labels "A" to "D"; a fifth row (position 4) or any later row
            // gets an empty label.
            binding.tvIndex.text = when(adapterPosition){
                0 -> "A"
                1 -> "B"
                2 -> "C"
                3 -> "D"
                else -> ""
            }
        }
    }

    /**
     * Handles edits to the auto-message field; the only difference from AnswerTextWatcher is which
     * list and which EditText it uses.
     */
    class AutoMessageTextWatcher(val adapter: AutoMessageQAAdapter, val holder: ViewHolder) : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // Throws if autoMessages, autoMessage or answers is null, or lacks the index being
            // edited.
            val thisModel = AutoMessageModelFragment.autoMessages!![adapter.position]
            val gson = Gson()
            thisModel.qaMessageModel?.apply {
                // The row index picks the slot, so editing the third row overwrites
                // autoMessage[2]; if qaMessageModel is null, this write is skipped.
                autoMessage!![holder.adapterPosition] = holder.binding.etAutoMessage.text.toString()
            }
            // Runs after the list write so content carries the edit; a null qaMessageModel
            // serializes to "null".
            thisModel.content = gson.toJson(thisModel.qaMessageModel)
            AutoMessageModelFragment.autoMessages!![adapter.position] = thisModel
            holder.binding.etAutoMessage.apply {
                // Moves the cursor to the end of the current text after every change.
                setSelection(this.text.toString().length)
            }
            // Posts the outer entry index, not the row index, so listeners know which entry
            // changed.
            LiveEventBus.get(AutoMessageModelFragment.refreshPosition, Int::class.java).post(adapter.position)
        }
    }

    class AnswerTextWatcher(val adapter: AutoMessageQAAdapter, val holder: ViewHolder) : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val thisModel = AutoMessageModelFragment.autoMessages!![adapter.position]
            val gson = Gson()
            thisModel.qaMessageModel?.apply {
                // Same indexing as autoMessage: the row's adapter position selects the answers
                // slot.
                answers!![holder.adapterPosition] = holder.binding.etAnswer.text.toString()
            }
            thisModel.content = gson.toJson(thisModel.qaMessageModel)
            AutoMessageModelFragment.autoMessages!![adapter.position] = thisModel
            holder.binding.etAnswer.apply {
                setSelection(this.text.toString().length)
            }
            LiveEventBus.get(AutoMessageModelFragment.refreshPosition, Int::class.java).post(adapter.position)
        }
    }

    /**
     * No-op TextWatcher, so subclasses only need to override afterTextChanged.
     */
    open class EmptyTextWatcher: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
}
