/*
 * Drives the automatic greeting editor. Each test signs in its own uid with a server profile,
 * opens the editor page, changes rows through the RecyclerView holders and dialogs, and saves. It
 * then compares the rows the server holds, parsed from JSON with Gson, with the account's local
 * setting.
 */
package com.jalberex.video.chat.business.mine.princess.automessage

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.aig.pepper.proto.UserProfileInfo
import com.cuteupro.videochat.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalberex.video.chat.business.mine.princess.automessage.adapter.AutoMessageAdapter
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageType.IMG
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageType.QA
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageType.TEXT
import com.jalberex.video.chat.business.message.dialog.FemaleGuideDialog
import com.jalberex.video.chat.business.mine.femaleguide.MessageManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.awaitSpMigrated
import unnamed.UserConfig
import unnamed.putMmkvValue

/** The greeting editor as the signed-in princess uses it, saving to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GreetingEditorTest {

    private fun signIn(uid: Long) {
        // Both the server profile and the stored uid are set before any page opens.
        TestBackend.server.putProfile(UserProfileInfo.UserProfile.newBuilder().setUid(uid).build())
        awaitSpMigrated()
        uid.putMmkvValue("uid")
    }

    private fun openEditor(): AutoMessageModelFragment {
        val activity = Robolectric.buildActivity(AutoMessageModelActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as AutoMessageModelFragment
    }

    private fun AutoMessageModelFragment.row(i: Int): RecyclerView.ViewHolder {
        // Idling applies pending adapter changes; the manual measure and a 1000 px wide layout
        // make the RecyclerView bind its holders. A row outside the laid-out height makes the !!
        // throw.
        shadowOf(Looper.getMainLooper()).idle()
        binding.recyclerView.run { measure(0, 0); layout(0, 0, 1000, measuredHeight) }
        return binding.recyclerView.findViewHolderForAdapterPosition(i)!!
    }

    private fun AutoMessageModelFragment.deleteRow(i: Int) {
        val holder = row(i)
        holder.itemView.findViewById<View>(R.id.tvDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves, then waits, 10 s at most, till the server took the rows and they are the account's setting. */
    private fun AutoMessageModelFragment.save() {
        binding.btnSave.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends once the local greeting setting is non-empty or 10 s pass. It does not
        // assert, so callers check the result.
        while (UserConfig.autoMessageJson() == "" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Gson needs the TypeToken subclass to keep the List element type at runtime.
     */
    private fun rows(json: String?): List<AutoMessageModel> =
        Gson().fromJson(json, object : TypeToken<List<AutoMessageModel>>() {}.type)

    @Test
    fun addedAndEditedRowsAreSavedAndLeavingAsksOnlyWhileUnsaved() {
        signIn(501L)
        val editor = openEditor()
        // the starter rows: text, photo, voice, Q&A
        editor.binding.btnAdd.performClick()
        // After the four starter rows, the added text row is index 4 and the added Q&A row index
        // 5.
        editor.binding.btnAddText.performClick()
        editor.binding.btnAdd.performClick()
        editor.binding.btnAddQa.performClick()
        (editor.row(5) as AutoMessageAdapter.QAViewHolder).binding.editText.setText("Coffee or tea?")
        // Deleting row 0 leaves photo, voice, Q&A, text, Q&A. The assert below shows only the last
        // three are saved, and items[3] is the added text row.
        editor.deleteRow(0)

        editor.requireActivity().onBackPressed()
        // Leaving while unsaved keeps the activity open and shows a dialog whose content is a
        // FemaleGuideDialog.
        assertFalse(editor.requireActivity().isFinishing)
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing && popup.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is FemaleGuideDialog)

        editor.save()
        val saved = rows(TestBackend.server.greetingOf(501L))
        assertEquals(listOf(QA, TEXT, QA), saved.map { it.type })
        assertEquals(editor.adapter.items[3].content, saved[1].content)
        assertEquals("Coffee or tea?", saved[2].qaMessageModel?.question)
        // The local setting holds the same JSON the server got.
        assertEquals(TestBackend.server.greetingOf(501L), UserConfig.autoMessageJson())

        editor.requireActivity().onBackPressed()
        // After the save, back finishes the activity without asking.
        assertTrue(editor.requireActivity().isFinishing)
    }

    @Test
    fun savingWithThePhotoRemovedFromTheOnlyRowSendsNothing() {
        signIn(502L)
        // Before the editor opens, seeds one photo row as the greeting stored under the "setting"
        // key with "502", the signed-in uid.
        Gson().toJson(listOf(AutoMessageModel().apply { type = IMG; content = "file:///sdcard/me.jpg" }))
            .putMmkvValue("setting", "502")
        val editor = openEditor()

        (editor.row(0) as AutoMessageAdapter.ImgViewHolder).binding.sdvAlbumDelete.performClick()
        editor.binding.btnSave.performClick()
        // With the only photo removed there is nothing to send, so save shows save_less_1 and the
        // server gets no greeting for 502.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(editor.getString(R.string.save_less_1), ShadowToast.getTextOfLatestToast())
        assertNull(TestBackend.server.greetingOf(502L))
    }

    @Test
    fun anotherAccountOnTheDeviceDoesNotSeeTheSavedGreeting() {
        signIn(503L)
        // Saving the starter rows unchanged stores a local greeting for 503.
        openEditor().save()
        assertTrue(UserConfig.autoMessageJson().isNotEmpty())

        signIn(504L)
        val manager = Robolectric.buildActivity(MessageManagerActivity::class.java).setup().get()
        // Account 504 sees not_set in the manager and has an empty local greeting, so 503's
        // setting stays with 503.
        assertEquals(manager.getString(R.string.not_set), manager.findViewById<TextView>(R.id.tvSet).text)
        assertEquals("", UserConfig.autoMessageJson())
    }
}
