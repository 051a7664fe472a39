package com.jalberex.video.chat.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.cuteupro.videochat.R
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
        binding.executePendingBindings()
        assertEquals(false, binding.hasPendingBindings())
    }
}
