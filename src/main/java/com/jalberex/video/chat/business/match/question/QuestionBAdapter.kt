package com.jalberex.video.chat.business.match.question

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aig.pepper.proto.StrategyQaOuterClass

/**
 * The answers of a match question in the second answer sheet, one row of text each; a tapped row
 * goes to the click listener.
 */
class QuestionBAdapter(private val context: Context) : RecyclerView.Adapter<QuestionAdapter.Holder>() {
    private var data: List<StrategyQaOuterClass.StrategyQa> = emptyList()
    private var listener: ((StrategyQaOuterClass.StrategyQa) -> Unit)? = null

    fun setData(data: List<StrategyQaOuterClass.StrategyQa>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (StrategyQaOuterClass.StrategyQa) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuestionAdapter.Holder(answerRow(context))

    override fun onBindViewHolder(holder: QuestionAdapter.Holder, position: Int) {
        val item = data[position]
        holder.text.text = item.content
        holder.text.setOnClickListener { listener?.invoke(item) }
    }

    override fun getItemCount() = data.size
}
