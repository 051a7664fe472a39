package com.jalberex.video.chat.databinding

import android.view.LayoutInflater
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoMessageItemBindingTest {

    /** The greeting editor tells a row's delete and change buttons apart by their tags. */
    @Test
    fun textRowShowsItsContentAndKeepsTheButtonTags() {
        val binding = ItemAutoMessageTextBinding.inflate(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false
        )
        binding.model = AutoMessageModel().apply {
            type = AutoMessageType.TEXT
            content = "Hi there!"
        }
        binding.executePendingBindings()

        assertEquals("Hi there!", binding.editText.text.toString())
        assertEquals("delete", binding.tvDelete.tag)
        assertEquals("change", binding.tvChange.tag)
    }
}
