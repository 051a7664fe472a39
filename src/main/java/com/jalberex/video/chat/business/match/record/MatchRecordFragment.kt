/*
 * Hosts the match-records screen as a two-tab pager. One tab is an inner list fragment for missed
 * matches ("mistake_both_like") and the other for mutual matches ("only_both_like"). Page order,
 * pager titles and tab labels follow the layout direction. The toolbar's back button finishes the
 * host activity.
 */
package com.jalberex.video.chat.business.match.record

import android.view.View
import androidx.core.content.ContextCompat
import com.jalberex.video.chat.base.BasePageAdapter
import com.jalberex.video.chat.base.BaseSimpleFragment
import com.jalberex.video.chat.databinding.FragmentMatchRecordBinding
import com.cuteupro.videochat.R
import unnamed.ResourceProvider
import unnamed.StatusBarUtils

class MatchRecordFragment : BaseSimpleFragment<FragmentMatchRecordBinding>() {

    companion object {
        fun create(): MatchRecordFragment {
            return MatchRecordFragment()
        }
    }

    /**
     * Both inner fragments are created once with this fragment and reused in either tab order.
     */
    private val mistakeBothLikeFragment: MatchRecordInnerFragment= MatchRecordInnerFragment.newInstance("mistake_both_like")
    private val onlyBothLikeFragment: MatchRecordInnerFragment= MatchRecordInnerFragment.newInstance("only_both_like")

    override fun getLayoutId(): Int =R.layout.fragment_match_record

    fun onBackClick(view: View) {
        activity?.finish()
    }

    fun setupStatusBar() {
        activity?.let {
            StatusBarUtils.setTransparentStatusBar(it)
        }
        // Looks up the status-bar height by the platform resource name. When it is not found
        // (identifier 0), the guideline starts at 0.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.statusBarGuideline.setGuidelineBegin(
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        )
    }


    override fun init() {
        setupStatusBar()

        val fragments: List<MatchRecordInnerFragment>
        val title: Array<String>
        // Page list, pager titles and the two tab labels are reversed together for RTL, so index i
        // always refers to the same page in all three.
        if(!ResourceProvider.isRtl()) {
            fragments = listOf(mistakeBothLikeFragment,onlyBothLikeFragment)
            title = arrayOf(
                "${resources.getString(R.string.match_status_miss)}",
                "${resources.getString(R.string.match_status_matched)}"
            )
            binding.firstTabTitle.setText(R.string.match_status_miss)
            binding.secondTabTitle.setText(R.string.match_status_matched)
        }else{
            fragments = listOf(onlyBothLikeFragment,mistakeBothLikeFragment)
            title = arrayOf(
                "${resources.getString(R.string.match_status_matched)}",
                "${resources.getString(R.string.match_status_miss)}"
            )
            binding.firstTabTitle.setText(R.string.match_status_matched)
            binding.secondTabTitle.setText(R.string.match_status_miss)
        }

        binding.lifecycleOwner = this

        val pagerAdapter = BasePageAdapter(childFragmentManager,fragments,title)
        binding.recordPage.adapter =pagerAdapter
        // Index 1 in RTL and 0 otherwise, which in both orders opens on the missed-matches page.
        binding.recordPage.currentItem= if(ResourceProvider.isRtl()) 1 else 0
        binding.tabLayout.setupViewPager(binding.recordPage)

        binding.toolbarLayout.toolbarTitle.text=getString(R.string.match_records)

        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.toolbarLayout.toolbarTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text1))
    }
}
