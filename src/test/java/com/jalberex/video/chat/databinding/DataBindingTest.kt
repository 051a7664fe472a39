package com.jalberex.video.chat.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.cuteupro.videochat.R
import com.jalberex.video.chat.BR
import com.jalberex.video.chat.business.profile.vo.ProfileEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun innerMatchRecordFindsItsViewsAndTheIncludedBinding() {
        val binding = DataBindingUtil.inflate<FragmentInnerMatchRecordBinding>(
            inflater, R.layout.fragment_inner_match_record, null, false
        )
        assertSame(binding.root.findViewById(R.id.recyclerView), binding.recyclerView)
        assertSame(binding.root.findViewById(R.id.emptyText), binding.emptyView.emptyText)
    }

    @Test
    fun mineShowsTheProfileSetAndItsLaterChange() {
        val binding = DataBindingUtil.inflate<FragmentMineBinding>(inflater, R.layout.fragment_mine, null, false)
        assertSame(binding.root.findViewById(R.id.mine_customer_service), binding.mineCustomerService)
        val profile = ProfileEntity(username = "Ann", assetDiamond = 12L)
        binding.setVariable(BR.profile, profile)
        binding.executePendingBindings()
        assertEquals("Ann", binding.tvUserName.text.toString())
        assertEquals("12", binding.diamondNumTv.text.toString())

        profile.username = "Bea"
        profile.notifyChange()
        binding.executePendingBindings()
        assertEquals("Bea", binding.topNameTv.text.toString())
    }
}
