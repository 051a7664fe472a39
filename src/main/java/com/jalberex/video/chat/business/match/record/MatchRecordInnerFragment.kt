/*
 * Shows one tab of match records as a two-column grid, loading pages through the injected view
 * model's use case. The load status passed to newInstance is read back from the arguments in init
 * and given to the use case before its list is observed. Each list update replaces the adapter's
 * data, shows the empty view when nothing is left, and sets whether further pages are requested.
 */
package com.jalberex.video.chat.business.match.record

import android.os.Bundle
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalberex.video.chat.base.BaseSimpleFragment
import com.jalberex.video.chat.databinding.FragmentInnerMatchRecordBinding
import com.jalberex.video.chat.util.addLoadMore
import com.cuteupro.videochat.R
import javax.inject.Inject
import unnamed.Analytics
import unnamed.CommonUtils
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class MatchRecordInnerFragment : BaseSimpleFragment<FragmentInnerMatchRecordBinding>() {

    companion object {
        /**
         * Argument key shared by newInstance, which writes the load status, and init, which reads
         * it.
         */
        private val LOAD_STATUS_KEY: String="bundle_key_load_status"

        fun newInstance(loadStatus: String): MatchRecordInnerFragment {
            val fragment = MatchRecordInnerFragment()
            val bundle = Bundle()
            bundle.putString(LOAD_STATUS_KEY, loadStatus)
            fragment.arguments = bundle
            return fragment
        }

        val loadStatusKey: String
            get() = LOAD_STATUS_KEY
    }


    val adapter: MathRecordAdapter by lazy {
        MathRecordAdapter(this,
            ItemClickListener(this)
        )
    }

    override fun getLayoutId(): Int =R.layout.fragment_inner_match_record

    @Inject
    lateinit var vm:MatchRecordViewModel

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun init() {
        activity?.let {
            StatusBarUtils.detectAndSetLightStatusBar(it)
        }
        Analytics.trackEvent("match_history")

        val manager = GridLayoutManager(context,2)
        binding.recyclerView.layoutManager=manager
        binding.recyclerView.adapter=adapter
        binding.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                val position = parent.getChildAdapterPosition(view)

                // Adds 16dp below the last row: always under the last item, and under the
                // second-to-last only when its position is even, meaning it sits in the left
                // column of a full last row (&& binds tighter than ||). For example, with 6 items
                // positions 5 and 4 get the space; with 5 items only position 4 does, since
                // position 3 is odd and sits in the row above.
                if (adapter.itemCount > 0 && (position == adapter.itemCount - 1 || position == adapter.itemCount - 2 && position % 2 == 0)) {
                    outRect.bottom = CommonUtils.dp2px(16)
                }
            }
        })
        binding.recyclerView.addLoadMore {
            vm.useCase.loadMore()
        }


        // Falls back to "only_both_like" when the argument is missing.
        vm.useCase.setLoadStatus(arguments?.getString(LOAD_STATUS_KEY)
            ?:"only_both_like")
        vm.useCase.getRecordList().observe(this) {
            adapter.setData(it)
            ViewUtils.setVisible(binding.emptyView.root,adapter.dataList.isEmpty())
            // Marks more pages available only when exactly 50 records came back; any other size
            // marks the list as complete.
            vm.useCase.pageInfo.hasMore = (it.size == 50)
        }

        binding.emptyView.emptyText.setText(R.string.empty)
        binding.emptyView.emptyText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_default_bg))
    }
}
