/*
 * Checks that a saved greeting list survives a Gson round trip with each row's type and content
 * intact. It builds one QA row and one TEXT row from string resources and serialises the QA
 * payload into the row's content string. It then serialises the whole list and reads it back
 * through a TypeToken. The assertions compare the QA fields against literal English text, so they
 * depend on the default-locale values of those resources.
 */
package com.jalberex.video.chat.business.mine.princess.automessage.vo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The greeting list as the editor saves and restores it (Gson, the fragment's TypeToken): each
 * row keeps its type, and only a QA row reads its question, answers and replies from content.
 */
@RunWith(RobolectricTestRunner::class)
class AutoMessageModelTest {

    @Test
    fun restoredQaRowReadsPresetQuestionSeven() {
        val app = RuntimeEnvironment.getApplication()
        // getIdentifier looks a resource up by name at run time and returns 0 when no such string
        // exists, and getString(0) then throws, so a renamed resource fails here rather than at an
        // assertion.
        fun text(name: String) = app.getString(app.resources.getIdentifier(name, "string", app.packageName))
        val q = 7
        val qa = QAMessageModel().apply {
            question = text("st_qa_q$q")
            // Each question owns four consecutive answer and reply resources: for q = 7 the
            // indices are 4 * 6 + 1..4, that is 25 to 28.
            answers = (1..4).map { text("st_qa_a${4 * (q - 1) + it}") }.toCollection(ArrayList())
            autoMessage = (1..4).map { text("st_qa_r${4 * (q - 1) + it}") }.toCollection(ArrayList())
        }
        // The QA row's content is itself a JSON string nested inside the outer JSON list, so it is
        // encoded twice.
        val saved = Gson().toJson(listOf(
            AutoMessageModel().apply { type = AutoMessageType.QA; content = Gson().toJson(qa) },
            AutoMessageModel().apply { type = AutoMessageType.TEXT; content = text("st_1") }
        ))

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AutoMessageModel rows instead of plain maps.
        val rows: List<AutoMessageModel> =
            Gson().fromJson(saved, object : TypeToken<List<AutoMessageModel>>() {}.type)

        assertEquals(AutoMessageType.QA, rows[0].type)
        assertEquals("What's your favourite food?", rows[0].qaMessageModel?.question)
        assertEquals(listOf("Pizza", "Sushi", "Home cooking", "Sweets"), rows[0].qaMessageModel?.answers)
        // Index 3 is the reply to the fourth answer, "Sweets", which comes from resource 28 in the
        // scheme above.
        assertEquals("A sweet tooth! Me too.", rows[0].qaMessageModel?.autoMessage?.get(3))
        assertEquals(AutoMessageType.TEXT, rows[1].type)
        // The TEXT row also has a string in content, but it still yields no qaMessageModel.
        assertNull(rows[1].qaMessageModel)
    }
}
