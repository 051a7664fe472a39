package com.jalberex.video.chat.business.match.question

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aig.pepper.proto.StrategyQaOuterClass.StrategyQa

/**
 * The answers of a match question, one row of text each; a tapped row goes to the click listener.
 */
class QuestionAdapter(private val context: Context) : RecyclerView.Adapter<QuestionAdapter.Holder>() {
    private var items: List<StrategyQa> = emptyList()
    private var onItemClick: ((StrategyQa) -> Unit)? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(items: List<StrategyQa>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (StrategyQa) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(answerRow(context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.content
        holder.text.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount() = items.size
}

/** A row of an answer list: full width, its text padded. */
internal fun answerRow(context: Context) = TextView(context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val padding = (16 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
    textSize = 16f
}
