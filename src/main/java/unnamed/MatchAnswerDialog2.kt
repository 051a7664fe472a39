/*
 * Bottom-anchored dialog that lists StrategyQa answers in a RecyclerView and passes the tapped one
 * to a listener. Answers may be set before or after the dialog is created: they are kept in a
 * field and copied into the adapter once onCreate builds it. A click calls the listener and then
 * closes the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aig.pepper.proto.StrategyQaOuterClass.StrategyQa
import com.jalberex.video.chat.business.match.question.QuestionAdapter
import com.cuteupro.videochat.R

/**
 * 匹配问答
 */
@StabilityInferred(parameters = 0)
class MatchAnswerDialog2(context: Context) :
    Dialog(context, R.style.dialog_base) {
    /**
     * Holds answers set before onCreate so the adapter built there can be filled with them.
     */
    private var answers: List<StrategyQa> = ArrayList()
    private var adapter: QuestionAdapter? = null
    /**
     * Must be set through setAnswerListener before a click; reading it unset throws, which the
     * click handler catches, leaving the dialog open.
     */
    lateinit var listener: ((StrategyQa) -> Unit)

    /**
     * Before onCreate the adapter is null, so only the field is updated; after, the adapter gets
     * the new list as well.
     */
    fun setAnswers(answers: List<StrategyQa>) {
        adapter?.setItems(answers)
        this.answers = answers
    }

    fun setAnswerListener(listener: (StrategyQa) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.DialogBottomAnimations)
            // Window features must be requested before setContentView, which is why this runs
            // before the layout is set.
            requestFeature(Window.FEATURE_NO_TITLE)
            decorView.setPadding(0, 0, 0, 0)
            // No dimming of the screen behind the dialog.
            setDimAmount(0f)

            // Full screen width from the display metrics, a fixed height of 385 dp converted
            // through CommonUtils.dp2px, anchored to the bottom.
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            attributes = attributes.apply {
                height = CommonUtils.dp2px(385)
                width = dm.widthPixels
                gravity = Gravity.BOTTOM
            }
        }
        setContentView(R.layout.jalberex_pop_match_answer)
        setCanceledOnTouchOutside(true)

        adapter = QuestionAdapter(context).apply { setItems(answers) }
        findViewById<RecyclerView>(R.id.listAnswer)!!.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MatchAnswerDialog2.adapter
        }
        // Any exception from the listener is swallowed, and dismiss is then skipped.
        adapter?.setOnItemClick { data ->
            try {
                this.listener(data)
                this.dismiss()
            } catch (e: Exception) {
            }
        }
    }
}
