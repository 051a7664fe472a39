/*
 * Shows StrategyQa answers in a bottom-anchored dialog and reports the tapped answer to a
 * caller-supplied listener, then closes. Answers may be set before or after onCreate: setAnswers
 * stores the list and pushes it to the adapter if one exists, and onCreate seeds a new adapter
 * from the stored list. The listener has to be set before an item is tapped.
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
import com.aig.pepper.proto.StrategyQaOuterClass
import com.jalberex.video.chat.business.match.question.QuestionBAdapter
import com.cuteupro.videochat.R

@StabilityInferred(parameters = 0)
class MatchAnswerDialog(context: Context) : Dialog(context, R.style.dialog_base) {

    // 选择项列表
    private var adapter: QuestionBAdapter? = null
    // listener of click item of answers
    lateinit var listener: (StrategyQaOuterClass.StrategyQa) -> Unit
    // answers shown in the list
    private var answers: List<StrategyQaOuterClass.StrategyQa>  = ArrayList()

    // set up answers
    fun setAnswers(answers: List<StrategyQaOuterClass.StrategyQa>) {
        // Before onCreate the adapter is still null, so the list is only stored and picked up
        // later when the adapter is created.
        adapter?.setData(answers)
        this.answers = answers
    }

    fun setAnswerListener(listener: (StrategyQaOuterClass.StrategyQa) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // The window setup runs before setContentView because Android requires requestFeature to
         // be called before content is added.
         window!!.also { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setWindowAnimations(R.style.DialogBottomAnimations)

            // 2、设置为无标题的类型
            window.requestFeature(Window.FEATURE_NO_TITLE)
            // 3、设置窗口的装饰（内边距 - 来让内容的背景填充屏幕）
            window.decorView.setPadding(0, 0, 0, 0)
            // 4、改变窗口背景的暗淡量
            window.setDimAmount(0.0f)
            // 5、宽度同屏幕宽度，高度固定
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val lp = window.attributes
            // Height is fixed at 385 dp converted to pixels, and width takes the full display
            // width, so the panel spans the screen bottom.
            lp.height = CommonUtils.dp2px(385)
            lp.width = metrics.widthPixels
            // 6、设置底部位置
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
        }
        setContentView(R.layout.jalberex_pop_match_answer_b)
        setCanceledOnTouchOutside(true)

        // Seeding from the stored answers shows any list given through setAnswers before the
        // dialog was created.
        adapter = QuestionBAdapter(context).also {
            it.setData(this.answers)
        }

        findViewById<RecyclerView>(R.id.listAnswer)!!.also { view ->
            view.layoutManager = LinearLayoutManager(view.context)
            view.adapter = adapter

        }.also { view ->
            adapter?.setOnItemClickListener {
                // If the listener was never set, the lateinit access throws and is caught here.
                // The same happens if the listener itself throws. In both cases dismiss is skipped
                // and the dialog stays open.
                try {
                    listener(it)
                    dismiss()
                } catch (e: Exception) {
                }
            }
        }
    }
}
