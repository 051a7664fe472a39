/*
 * Lets the user edit a list of automatic messages of text, image, voice and QA type, shown through
 * AutoMessageAdapter. onViewCreated fills the list from the JSON in UserConfig, or from
 * DefaultModelFactory when that JSON is empty. Each change made here goes to the adapter and is
 * repeated on the shared companion list autoMessages. Item clicks are routed by view tag and view
 * id. Recording and photo picking first store the row index in voiceIndex or imageIndex, and the
 * result later fills that row. Back navigation compares the non-empty rows with the saved JSON to
 * warn about unsaved edits.
 */
package com.jalberex.video.chat.business.mine.princess.automessage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.cig.log.PPLog
import com.jalberex.video.chat.base.BaseSimpleFragment
import com.jalberex.video.chat.business.album.vo.AlbumEntity
import com.jalberex.video.chat.business.album.vo.AlbumType
import com.jalberex.video.chat.business.album.vo.MediaEntity
import com.jalberex.video.chat.business.message.dialog.FemaleGuideDialog
import com.jalberex.video.chat.business.mine.MineViewModel
import com.jalberex.video.chat.business.mine.princess.automessage.adapter.AutoMessageAdapter
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageModel
import com.jalberex.video.chat.business.mine.princess.automessage.vo.AutoMessageType
import com.jalberex.video.chat.business.mine.princess.automessage.vo.QAMessageModel
import com.jalberex.video.chat.business.record.voice.record.VoiceRecordActivity
import com.jalberex.video.chat.databinding.FragmentAutoMessageLayoutBinding
import com.cuteupro.videochat.R
import com.quavalin.ppmediaselector.MimeType
import com.quavalin.ppmediaselector.PPMediaSelector
import com.quavalin.ppmediaselector.SelectionListener
import com.quavalin.ppmediaselector.internal.entity.CaptureStrategy
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.random.Random
import unnamed.AlbumNavigator
import unnamed.CallState
import unnamed.MediaUtil
import unnamed.NeedsPermission
import unnamed.OnItemClickListener
import unnamed.PopupFactory
import unnamed.RuntimePermissions
import unnamed.UserConfig
import unnamed.VoicePlayer
import unnamed.chooseMediaFromGalleryWithPermissionCheck
import unnamed.loadAnimatedRes
import unnamed.onRequestPermissionsResult
import unnamed.openVoiceRecorderWithPermissionCheck
import unnamed.showAlertDialog

@RuntimePermissions
@NBSInstrumented
class AutoMessageModelFragment : BaseSimpleFragment<FragmentAutoMessageLayoutBinding>(),OnItemClickListener<AutoMessageModel> {

    /**
     * The single adapter instance holds the rows on screen; initView binds it to the RecyclerView
     * and onViewCreated fills it.
     */
    val adapter: AutoMessageAdapter by lazy { AutoMessageAdapter() }

    companion object {

        /**
         * Kept in the companion object, so every instance of this fragment shares it. It stays
         * null until onViewCreated assigns it, and the ?. calls that mirror edits do nothing
         * before then.
         */
        var autoMessages: MutableList<AutoMessageModel>? = null

        /**
         * Event-bus key; initView observes it with an empty handler.
         */
        var refreshPosition: String = "refresh_position"

        fun newInstance(): AutoMessageModelFragment {
            return AutoMessageModelFragment()
        }
    }

    val player: VoicePlayer by lazy { VoicePlayer() }

    /**
     * Builds the names st_1 to st_30 and resolves each one by name in the app package. Every name
     * must exist as a string resource, or getString fails. Being lazy, it is first read while the
     * fragment is attached.
     */
    val textList: ArrayList<String> by lazy {
        (1..30).map { "st_${it}" }
            .map {
                getString(resources.getIdentifier(it,"string",context?.packageName))
            }.toCollection(ArrayList())
    }

    /**
     * Builds 30 question cards. Question q reads st_qa_q{q}, and its four answers and four replies
     * use index 4*(q-1)+a. For example, q=3 takes st_qa_a9..a12 and st_qa_r9..r12, so answer and
     * reply share a position.
     */
    val qaList: ArrayList<QAMessageModel> by lazy {
        (1..30).map {q->
            QAMessageModel().apply {
                 question = getString(resources.getIdentifier("st_qa_q${q}","string",context?.packageName))
                 answers = (1..4).map { a->
                    getString(resources.getIdentifier("st_qa_a${4*(q-1)+a}","string",context?.packageName))
                 }.toCollection(ArrayList())
                 autoMessage = (1..4).map { a->
                    getString(resources.getIdentifier("st_qa_r${4*(q-1)+a}","string",context?.packageName))
                 }.toCollection(ArrayList())
            }
        }.toCollection(ArrayList())
    }

    /**
     * The tag checks and the id switch below are not exclusive, so one click can match a tag
     * branch and then an id branch.
     */
    override fun onItemClick(v: View, t: AutoMessageModel, i: Int) {
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()

        if(v.tag == "delete") {
            // Deletion only happens through RemoveItemAction after the user confirms the dialog.
            showAlertDialog(
                content = "",
                positiveText = getString(R.string.message_list_action_delete),
                onPositive = RemoveItemAction(i, this),
                negativeText = getString(R.string.cancel)
            )

        } else if (v.tag == "change") {

            // TEXT rows get a new random sentence; every other type gets a random QA card
            // serialized as JSON.
            val currentContent = when (t.type) {
                AutoMessageType.TEXT ->{
                    getRandomText()
                }
                else ->{
                    Gson().toJson(getRandomQALetter())
                }
            }

            // The row is updated in the adapter and at the same index in the shared list, so both
            // keep the same positions.
            t.content = currentContent
            adapter.updateItem(i, t)
            autoMessages?.set(i,t)
        }

        when (v.id) {
            // Clears the row content before touching the file. If albumPath is null, the !! throws
            // inside the try, the error is logged, and the content stays cleared. deleteOnExit
            // only schedules removal for when the VM exits.
            R.id.sdvAlbumDelete -> {//删除照
                t.content = ""
                try {
                    File(albumPath!!).apply { if (this.exists()) this.deleteOnExit() }
                    albumPath = ""
                } catch (e: Exception) {
                    PPLog.e(e.toString())
                }

            }
            // Same pattern for voice: the content is cleared, playback is stopped and the path is
            // reset; a null voicePath is caught and logged.
            R.id.tvDeleteVoice -> {//删除音频
                t.content = ""
                try {
                    File(voicePath!!).apply { if (this.exists()) this.deleteOnExit() }
                    player.stop()
                    voicePath = ""
                } catch (e: Exception) {
                    PPLog.e(e.toString())
                }
            }

            // Opens the album viewer in preview mode for this single photo.
            R.id.sdvAlbum -> {
                with(AlbumNavigator) {
                    this@AutoMessageModelFragment.showAlbum(
                        mutableListOf(AlbumEntity(t.content, AlbumType.PTOTO)),
                        isPreview = true
                    )
                }
            }

            // Toggles playback. Stopping by hand and reaching the end of playback both run the
            // same reset: static icon, "0''" label, timer cancelled, player stopped.
            R.id.voiceRoot -> {
                val sdvPlayVoice = v.findViewById<SimpleDraweeView>(R.id.sdvPlayVoice)
                val tvTime = v.findViewById<TextView>(R.id.tvTime)
                when {
                    player.isPlaying() -> {
                        stopVoiceAnimation(sdvPlayVoice)
                        tvTime?.text = "0''"
                        timer?.cancel()
                        timer = null
                        player.stop()
                    }
                    else -> {
                        startTimer(tvTime)
                        startVoiceAnimation(sdvPlayVoice)
                        player.play(t.content, {
                            stopVoiceAnimation(sdvPlayVoice)
                            tvTime?.text = "0''"
                            timer?.cancel()
                            timer = null
                            player.stop()
                        }, { _, _, _ ->
                            true
                        })
                    }
                }
            }
            R.id.editText2 -> {//录制声音
                when {
                    // Recording is refused during a phone call; if the activity is gone, the toast
                    // is skipped and onItemClick returns.
                    CallState.isInCall() -> {
                        Toast.makeText(
                            this@AutoMessageModelFragment.activity ?: return,
                            getString(R.string.current_phonecall),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {
                        // Remembered so onActivityResult knows which VOICE row receives the
                        // recording.
                        voiceIndex = i
                        openVoiceRecorderWithPermissionCheck()
                    }
                }
            }
            R.id.editText3 -> { //去相册选择照片
                // Remembered so the gallery callback knows which IMG row receives the photo.
                imageIndex = i
                chooseMediaFromGalleryWithPermissionCheck()
            }
        }
    }

    @Inject
    lateinit var mineVM: MineViewModel


    override fun getLayoutId(): Int = R.layout.fragment_auto_message_layout

    private var albumPath: String? = null
    /**
     * Path returned by the recorder; the voice delete branch clears it.
     */
    var voicePath: String? = null
    /**
     * Duration extra from the recorder result; it is 0 when the extra is missing.
     */
    var recordingDuration: Long? = null
    var imageIndex: Int? = null
    var voiceIndex: Int? = null


    private var animation: AnimationDrawable? = null
    /**
     * Elapsed-time ticker for voice playback; it is cancelled when playback stops and in
     * onDestroy.
     */
    private var timer: Timer? = null
    var startTime: Long = 0L

    fun startVoiceAnimation(sdvPlayVoice: SimpleDraweeView?) {
        // Loads the animated icon into the row's play button while audio plays.
        sdvPlayVoice?.loadAnimatedRes(R.mipmap.profile_voice_anim)
        animation?.start()
    }

    /**
     * The first tick comes after 100 ms, then one every second on the Timer thread, and each is
     * posted to the main thread before touching the view. For example, 2500 ms after startTime the
     * label reads "2''", because integer division drops the fraction.
     */
    fun startTimer(tvTime: TextView?) {
        startTime = System.currentTimeMillis()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    appExecutors.mainThread().execute {
                        tvTime?.text = "${((System.currentTimeMillis() - startTime) / 1000)}''"
                    }
                }
            }, 100, 1000)
        }
    }

    fun stopVoiceAnimation(sdvPlayVoice: SimpleDraweeView?) {
        // Puts back the static voice icon.
        sdvPlayVoice?.setImageResource(R.mipmap.icon_voice_white)
        animation?.stop()
    }

    /**
     * Rows with empty content are dropped before the comparison, so an unfilled row added by the
     * menu does not count as a change. If the JSON differs from the saved string, a dialog appears
     * and true consumes the back press, and only confirming finishes the activity. false lets back
     * proceed normally.
     */
    override fun onBackPressed(): Boolean {
        val currentList = Gson().toJson(adapter.items.filter { it.content != "" })
        return if (currentList != UserConfig.autoMessageJson()) {
            val builder = PopupFactory.Builder(context)
            builder.info.dismissOnTouchOutside = true
            builder.asCustom(
                FemaleGuideDialog(
                    context!!,
                    getString(R.string.select_man_indo_back_tips),
                    confirmText = getString(R.string.gift_dialog_ok),
                    onConfirm = {
                        activity?.finish()
                    }
                )
            ).show()
            true
        } else {
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(
            requestCode,
            grantResults,
        )
    }


    /**
     * Sets up the toolbar, the list, the save button and the add menu; the toolbar's back arrow
     * goes through the activity's back handling, and so through onBackPressed.
     */
    override fun initView() {
        binding.run {
            toolbarLayout.run {
                toolbarTitle.text = getString(R.string.message_manager)

                toolbar.setNavigationOnClickListener {
                    activity?.onBackPressed()
                }
            }
            recyclerView.run {
                adapter = this@AutoMessageModelFragment.adapter
                layoutManager = LinearLayoutManager(this.context)
                this@AutoMessageModelFragment.adapter.setOnItemClickListener(
                    this@AutoMessageModelFragment
                )
                isNestedScrollingEnabled = false
            }

            btnSave.setOnClickListener {

                when {
                    // Saving needs at least one row with content; only the user id is passed to
                    // the view model.
                    adapter.items.any { it.content != "" } -> {
                        mineVM.saveAutoMessage(UserConfig.uid())
                    }
                    else -> {
                        Toast.makeText(
                            activity?: return@setOnClickListener,
                            getString(R.string.save_less_1),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Opening the add menu also shows the mask over the content.
            btnAdd.setOnClickListener {
                if (layoutMenu.visibility == View.GONE) {
                    layoutMenu.visibility = View.VISIBLE
                    viewMask.visibility = View.VISIBLE
                }
            }
            btnClose.setOnClickListener {
                if (layoutMenu.visibility == View.VISIBLE) {
                    layoutMenu.visibility = View.GONE
                    viewMask.visibility = View.GONE
                    // The scroll to the bottom waits for the next layout pass, after the menu's
                    // GONE state has been laid out. The listener removes itself so it runs once.
                    layoutMenu.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            layoutMenu.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            scrollView.fullScroll(View.FOCUS_DOWN)
                        }
                    })
                }
            }

            btnAddText.setOnClickListener {
                addTextMessage()
            }

            btnAddImage.setOnClickListener {
                addMessageOfType(AutoMessageType.IMG)
            }

            btnAddVoice.setOnClickListener {
                addMessageOfType(AutoMessageType.VOICE)
            }

            btnAddQa.setOnClickListener {
                addQAMessage()
            }

            LiveEventBus.get(refreshPosition, Int::class.java).observe(this@AutoMessageModelFragment) {

            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @NeedsPermission(
        Manifest.permission.RECORD_AUDIO,
    )
    /**
     * Request code 200 and recordType 2 are matched by onActivityResult; the preview path is sent
     * empty.
     */
    fun openVoiceRecorder() {
        startActivityForResult(
            Intent(context, VoiceRecordActivity::class.java).apply {
                val previewPath = ""
                putExtra("previewPath", previewPath)
                putExtra("recordType", 2)
            },
            200
        )
    }

    /**
     * Random.nextInt(size) gives an index in [0, size), so each of the 30 entries can be picked.
     */
    fun getRandomText(): String = textList[Random.nextInt(textList.size)]

    fun getRandomQALetter(): QAMessageModel = qaList[Random.nextInt(qaList.size)]

    /**
     * A new text row starts with random content and is appended to both the adapter and the shared
     * list.
     */
    fun addTextMessage() {
        val model = AutoMessageModel().apply {
            type = AutoMessageType.TEXT
            content = getRandomText()
        }
        adapter.addItem(model)
        autoMessages?.add(model)
    }


    @NeedsPermission(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Opens the media picker with camera capture and a one-item limit. The result arrives
     * asynchronously in onSelectSucceeded.
     */
    fun chooseMediaFromGallery() {
        PPMediaSelector.from(this)
            .choose(MimeType.ofAll(), true, false)
            .theme(R.style.MediaSelector_Theme)
            .addFilter(ShortVideoFilter())
            // 是否启用相机功能
            .capture(true)
            .captureStrategy(
                // 选择是否使用内部存储
                CaptureStrategy(
                    true,
                    "com.cuteupro.videochat.fileprovider"
                )
            )
            .spanCount(3)
            // 可选择媒体最大数量
            .maxSelectable(1)
            // 显示顺序，即用户选择的顺序
            .countable(false)
            .select(object : SelectionListener {
                override fun onSelectSucceeded(
                    mUris: List<Uri>?,
                    mPaths: List<String>?,
                ) {
                    // A null list of uris or paths ends the callback without changes.
                    mUris ?: return
                    mPaths ?: return
                    when {
                        MediaUtil.isVideo(
                            MediaUtil.getMimeType(context!!, mUris[0])
                        ) -> {

                        }
                        mPaths[0].startsWith("file://") -> {

                        }
                        else -> {
                            albumPath = "file://${mPaths[0]}"
                            adapter.items.forEachIndexed { index, d ->
                                if (d.type == AutoMessageType.IMG && imageIndex==index) {
                                    d.content = albumPath ?: ""
                                }
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }

                override fun onSelectCanceled() {}
            })
    }

    fun buildMediaEntities(list: List<String>, uris: List<Uri>): ArrayList<MediaEntity> {
        val entities = ArrayList<MediaEntity>()
        for (index in list.indices) {
            entities.add(MediaEntity("file://${list[index]}", uris[index]))
        }
        return entities
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the recorder started with code 200 is handled.
        if(resultCode == Activity.RESULT_OK && requestCode == 200 && resultCode == Activity.RESULT_OK) {
            voicePath = data?.getStringExtra("mediaPath")
            recordingDuration = data?.getLongExtra("duration", 0)

            // Only the VOICE row at voiceIndex gets the path and duration; voicePath!! is
            // evaluated only for that row.
            adapter.items.forEachIndexed { index, d ->
                if (d.type == AutoMessageType.VOICE && voiceIndex==index) {
                    d.content = voicePath!!
                    d.recordingDuration = recordingDuration
                }
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Image and voice rows start with no content, so the save and back checks treat them as empty
     * until filled.
     */
    fun addMessageOfType(mediaType: AutoMessageType) {
        val model = AutoMessageModel().apply {
            type = mediaType
        }
        adapter.addItem(model)
        autoMessages?.add(model)
    }

    /**
     * The QA card is stored in content as JSON, the same form the change branch writes.
     */
    fun addQAMessage() {
        val model = AutoMessageModel().apply {
            type = AutoMessageType.QA
            content = Gson().toJson(getRandomQALetter())
        }
        adapter.addItem(model)
        autoMessages?.add(model)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty saved string means nothing is stored yet, so the default rows are built with a
        // random sentence and a random QA card.
        autoMessages = when {
            UserConfig.autoMessageJson() != "" -> {
                val type = object : TypeToken<List<AutoMessageModel>>() {}.type
                Gson().fromJson<MutableList<AutoMessageModel>>(UserConfig.autoMessageJson(), type)
            }
            else -> DefaultModelFactory.createDefaultModel().rows(getRandomText(), getRandomQALetter())
        }
        adapter.setList(autoMessages)
    }

    /**
     * Frees the player and stops any running ticker so it no longer posts updates to the released
     * views.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        timer?.cancel()
        timer = null
    }
}
