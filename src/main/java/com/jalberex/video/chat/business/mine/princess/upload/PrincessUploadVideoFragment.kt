/*
 * Shows the review state of a user's uploaded video, plays it back in a rounded preview, and lets
 * the user record and upload a replacement. initView reads a PrincessGradeAndMediaEntity from the
 * activity intent and passes it to showGradeStatus, which picks either the "record" layout or the
 * "update" layout and, for the second, starts a VideoPlayerHelper that reports progress back
 * through onPlayProgress. Tapping upload checks for an active phone call, goes through the
 * permission dispatcher, and opens the record screen for a result. onActivityResult queues an
 * UploadTask; on success it deletes temporary files and calls observeViewModel, which refreshes
 * the status through showGradeStatus. The videoPlayer field is shared by showGradeStatus, onPause
 * and onDestroyView.
 */
package com.jalberex.video.chat.business.mine.princess.upload

import android.Manifest
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Toast
import com.aig.pepper.proto.UploadPresigeUrl
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.base.BMToolBar
import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.base.BaseSimpleFragment
import com.jalberex.video.chat.business.album.publish.VideoPublishFragment
import com.jalberex.video.chat.business.album.vo.AlbumEntity
import com.jalberex.video.chat.business.album.vo.AlbumType
import com.jalberex.video.chat.business.mine.vo.PrincessGradeAndMediaEntity
import com.jalberex.video.chat.business.record.reward.RecordRewardActivity
import com.jalberex.video.chat.databinding.FragmentPrincessUploadVideoBinding
import com.cuteupro.videochat.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File
import kotlin.math.ceil
import unnamed.ActivityLauncher
import unnamed.CallState
import unnamed.CommonUtils
import unnamed.FileUploader
import unnamed.compressPath
import unnamed.Inject
import unnamed.resolveImageSource
import unnamed.NeedsPermission
import unnamed.PrincessUploadVideoFragmentPermissionsDispatcher
import unnamed.RuntimePermissions
import unnamed.LoadState as Status
import unnamed.UploadTask
import unnamed.UploadTaskManager
import unnamed.UserConfigs
import unnamed.VideoPlayerHelper

/**
 * The fragment is both the click listener bound through the layout binding and the player
 * callback, so progress from whichever VideoPlayerHelper is current lands in onPlayProgress.
 */
@NBSInstrumented
@RuntimePermissions
class PrincessUploadVideoFragment : BaseSimpleFragment<FragmentPrincessUploadVideoBinding>(),
        View.OnClickListener, VideoPlayerHelper.PlayLoadCallback {

    companion object {

        /**
         * Corner radius in dp, converted to pixels in showGradeStatus before it is handed to
         * RoundOutlineProvider.
         */
        private const val RADIUS_DP = 8

        /**
         * Passed to startForResult in openRecordPage and matched again in onActivityResult, so the
         * two must stay equal.
         */
        const val REQUEST_RECORD_CODE = 153

        /**
         * Bundle key under which the record screen receives a string resource id, not a string.
         */
        const val BACK_TIP_KEY = "BACK_TIP_RES_KEY"

        fun createInstance(): PrincessUploadVideoFragment {
            return PrincessUploadVideoFragment()
        }
    }

    /**
     * Injected, and must be set before observeViewModel or uploadVideo touch it.
     */
    @Inject
    lateinit var vm: PrincessUploadVideoViewModel

    /**
     * Replaced each time showGradeStatus shows existing media, and the previous instance is
     * released first.
     */
    var videoPlayer: VideoPlayerHelper? = null

    /**
     * Built from realUrl and coverUrl whenever a reviewed or pending video is shown; onPause
     * checks its type before pausing.
     */
    var albumEntity: AlbumEntity? = null

    var gradeAndMediaEntity: PrincessGradeAndMediaEntity? = null

    /**
     * The record screen's result Intent; clearTempFiles reads file paths from it first and falls
     * back to the activity's own intent.
     */
    private var recordResult: Intent? = null

    /**
     * Every call adds an observer, owned by this fragment, to whatever getGradeAndMedia returns.
     * Only a SUCCESS result with code 0 updates the screen; errors and loading states are ignored.
     */
    private fun observeViewModel() {
        vm.getGradeAndMedia().observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    val entity = result.data
                    entity?.let {
                        if (it.code == 0) {
                            showGradeStatus(it)
                        }
                    }
                }
                Status.ERROR -> {
                }

                Status.LOADING -> {}
            }
        }
    }

    override fun initView() {
        BMToolBar(getBinding().root, activity as BaseActivity)
            .setTitle(R.string.princess_upLoad_video_title)

        getBinding().setClick(this)

        // A missing extra leaves the entity null, which showGradeStatus treats like reviewStatus
        // -1.
        gradeAndMediaEntity = activity?.intent?.getParcelableExtra("entity")
        showGradeStatus(gradeAndMediaEntity)
    }

    /**
     * The video file is deleted only when KEY_KEEP_VIDEO_FILE is explicitly false, because a
     * missing extra defaults to true. The cover file is deleted whenever its path is non-empty,
     * with no such flag.
     */
    fun clearTempFiles() {
        val source = recordResult ?: activity?.intent
        if (source?.getBooleanExtra(VideoPublishFragment.KEY_KEEP_VIDEO_FILE, true) == false) {
            val videoPath = source.getStringExtra(VideoPublishFragment.KEY_VIDEO_PATH)
            if (!videoPath.isNullOrEmpty()) {
                File(videoPath).delete()
            }
        }

        val coverPath = source?.getStringExtra(VideoPublishFragment.KEY_COVER_PATH)
        if (!coverPath.isNullOrEmpty()) {
            File(coverPath).delete()
        }
    }

    /**
     * Returns milliseconds, as reported by MediaPlayer. resolveImageSource yields a pair: a
     * non-null first is used as a content Uri with the app context, and a non-null second makes
     * the raw path the source. Any exception is logged and gives 0, and the finally block releases
     * the player in both cases.
     */
    fun getVideoDuration(path: String): Long {
        return try {
            val mediaPlayer = MediaPlayer()
            try {
                val source = path.resolveImageSource()
                source.first?.let { uri ->
                    mediaPlayer.setDataSource(BMApplication.getAppContext()!!, uri)
                }
                source.second?.let {
                    mediaPlayer.setDataSource(path)
                }
                mediaPlayer.prepare()
                mediaPlayer.duration.toLong()
            } finally {
                mediaPlayer.release()
            }
        } catch (e: Exception) {
            PPLog.e(e.toString())
            0
        }
    }

    /**
     * Called only through the dispatcher's openRecordPageWithPermissionCheck, which runs it once
     * the listed permissions are granted. The result comes back in onActivityResult under
     * REQUEST_RECORD_CODE.
     */
    @NeedsPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
    fun openRecordPage(isAlbum: Boolean = false) {
        val bundle = Bundle().apply {
            putInt(VideoPublishFragment.KEY_RECORD_TYPE, VideoPublishFragment.RECORD_TYPE_PRINCESS)
            putBoolean(VideoPublishFragment.KEY_IS_ALBUM, isAlbum)
            putInt(BACK_TIP_KEY, R.string.album_publish_message)
            putInt("MIN_TIME", 10000)
            putBoolean(VideoPublishFragment.KEY_PRINCESS_RECORD, true)
        }
        ActivityLauncher.startForResult(this, RecordRewardActivity::class.java, bundle, REQUEST_RECORD_CODE)
    }

    fun handleUploadClick(isAlbum: Boolean = false) {
        // While a call is active, the upload flow stops here with a toast and never asks for
        // permissions.
        if (CallState.isInCall()) {
            val message = getString(R.string.current_phonecall)
            activity?.run { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
            return
        }
        PrincessUploadVideoFragmentPermissionsDispatcher.openRecordPageWithPermissionCheck(this, isAlbum)
    }

    /**
     * A reviewStatus of null or -1 shows the "record video" button and hides duration, status and
     * hint. Any other value, for example 0, shows the "update video" button, builds albumEntity
     * from realUrl and coverUrl, and starts playing it inside mConstraintLayout.
     */
    fun showGradeStatus(gradeAndMediaEntity: PrincessGradeAndMediaEntity?) {
        getBinding().run {
            val radius = CommonUtils.dp2px(RADIUS_DP)
            // clipToOutline makes the children, including the player surface bound below, follow
            // the rounded corners.
            mConstraintLayout.outlineProvider = RoundOutlineProvider(radius.toFloat())
            mConstraintLayout.clipToOutline = true

            tvStatus.text = CommonUtils.getReviewStatusText(gradeAndMediaEntity?.reviewStatus)

            when (gradeAndMediaEntity?.reviewStatus) {
                null,
                -1 -> {
                    btnUpload.setBackgroundResource(R.drawable.bg_princess_upload_btn)
                    tvUpload.setText(R.string.record_video)
                    tvDuration.visibility = View.GONE
                    tvStatus.visibility = View.GONE
                    tvGradeHint.visibility = View.GONE
                }
                else -> {
                    albumEntity = AlbumEntity(gradeAndMediaEntity?.realUrl ?: "", AlbumType.VIDEO, gradeAndMediaEntity?.coverUrl
                            ?: "")
                    btnUpload.setBackgroundResource(R.drawable.common_rounded_14dp_rect_blue_bg)
                    tvUpload.setText(R.string.update_video)
                    tvDuration.visibility = View.VISIBLE
                    tvStatus.visibility = View.VISIBLE
                    tvGradeHint.visibility = View.VISIBLE

                    mIVCover.setImageURI(gradeAndMediaEntity?.coverUrl)

                    // The old player is released before a new one is bound to the same container,
                    // so repeated refreshes don't leave earlier players running.
                    videoPlayer?.release()
                    videoPlayer = VideoPlayerHelper().apply {
                        mPlayLoadCallback = this@PrincessUploadVideoFragment
                        initPlayer(context!!)
                        bindView(mConstraintLayout, albumEntity!!)
                        startPlay()
                    }
                }
            }
        }
    }

    /**
     * The cover is compressed with a limit of 256.0, and the original path is used if compression
     * gives null. The file type is still read from the original cover Uri. The video upload starts
     * only from the cover's success callback, with the cover URL passed along. Failures return to
     * the UI thread to dismiss loading and show a toast.
     */
    fun uploadCover(coverPath: String, videoPath: String) {
        var coverUrl = ""
        val compressedPath = context!!.compressPath(coverPath, 256.0).value
        val path = compressedPath ?: coverPath
        val item = UploadPresigeUrl.PresigeUrlReq.newBuilder()
                .setUid(UserConfigs.getUid())
                .setFileType(CommonUtils.getFileType(context!!, Uri.parse(coverPath)))
                // video cover
                .setUploadType(17)
                .build()

        FileUploader.upload(item, path, { url, _ ->
            coverUrl = url
            uploadVideo(videoPath, url)
        }, {
            PPLog.d("上传视频封面失败")
            activity?.runOnUiThread {
                dismissLoading()
                activity?.run {
                    val message = getString(R.string.video_publish_fail)
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * After the file upload succeeds, the fragment switches to the UI thread and calls editMedia
     * with both URLs. Code 0 refreshes the status through observeViewModel, and other codes go to
     * showFragmentCodeError. LOADING shows the spinner that SUCCESS and ERROR dismiss.
     */
    private fun uploadVideo(videoPath: String, coverUrl: String) {
        val item = UploadPresigeUrl.PresigeUrlReq.newBuilder()
                .setUid(UserConfigs.getUid())
                .setFileType("mp4")
                // album video
                .setUploadType(14)
                .build()

        FileUploader.upload(item, videoPath, { videoUrl, _ ->
            activity?.runOnUiThread {
                vm.editMedia(videoUrl, coverUrl).observe(this) { result ->
                    when (result?.status) {
                        Status.SUCCESS -> {
                            dismissLoading()

                            val entity = result.data
                            if (entity?.code == 0) {
                                observeViewModel()
                            } else {
                                CommonUtils.showFragmentCodeError(this@PrincessUploadVideoFragment, entity?.code)
                            }
                        }
                        Status.ERROR -> {
                            dismissLoading()
                            activity?.run {
                                val message = getString(R.string.video_publish_fail)
                                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                        Status.LOADING -> showLoading()
                        null -> {}
                    }
                }
            }
        }, {
            PPLog.d("上传视频失败")
            activity?.runOnUiThread {
                dismissLoading()
                activity?.run {
                    val message = getString(R.string.video_publish_fail)
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onPlayProgress(currentPosition: Long) {

        // Rounds up to whole seconds: 4200 ms gives 5 and displays "00:05", while 9001 ms gives 10
        // and displays "00:10".
        val secondTime = ceil(currentPosition / 1000f).toInt()
        val time: String = if (secondTime >= 10) {
            "00:$secondTime"
        } else {
            "00:0$secondTime"
        }
        getBinding().run {
            tvDuration.text = time
        }
    }

    /**
     * resultCode is not checked. Any return for this request stores data and proceeds whenever
     * both paths are present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RECORD_CODE) {
            recordResult = data
            val videoPath = data?.getStringExtra(VideoPublishFragment.KEY_VIDEO_PATH)
            val coverPath = data?.getStringExtra(VideoPublishFragment.KEY_COVER_PATH)
            Log.e("tag", "---video:$videoPath")
            Log.e("tag", "---cover:$coverPath")

            // A null path makes equals("") false, so the explicit null checks are what reject a
            // missing path. Both paths must be non-null and non-empty.
            if (!videoPath.equals("") && !coverPath.equals("") && videoPath != null && coverPath != null) {
                showLoading()
                // The task carries the video path, the label "fakevideo", the duration in ms, the
                // cover path, the VIDEO media type, success and failure callbacks, and the integer
                // 3.
                UploadTaskManager.addTask(UploadTask(videoPath, "fakevideo", getVideoDuration(videoPath), coverPath, UploadTask.MediaType.VIDEO, {
                    activity?.runOnUiThread {
                        dismissLoading()
                        val message = getString(R.string.publish_success)
                        activity?.run {
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        }

                        clearTempFiles()
                        Log.e("Tag", "upload fake video success")
                        observeViewModel()
                    }
                }, { code: Int ->
                    Log.e("Tag", "upload fake video fail")
                    activity?.runOnUiThread {
                        // Code 0 gets a generic failure toast; any other code is shown through
                        // showCodeError, using the app context if the fragment is detached.
                        if (code == 0) {
                            val message = getString(R.string.publish_failed)
                            activity?.run {
                                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            CommonUtils.showCodeError(context ?: BMApplication.getAppContext()!!, code)
                        }
                        dismissLoading()
                    }
                }, 3))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the results lets the dispatcher call openRecordPage once the user grants the
        // permissions.
        PrincessUploadVideoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The upload button always opens the record screen with isAlbum set to true.
            R.id.btnUpload -> handleUploadClick(true)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_princess_upload_video
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            var leftMargin = 0
            var topMargin = 0
            val selfRect = Rect(
                    leftMargin,
                    topMargin,
                    rect.right - rect.left - leftMargin,
                    rect.bottom - rect.top - topMargin
            )
            outline.setRoundRect(selfRect, radius)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the current player with the view; showGradeStatus creates a fresh one on the
        // next display.
        videoPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when a video entity is being shown, so the "record" state with no
        // albumEntity does nothing here.
        if (albumEntity != null
                && albumEntity?.type == AlbumType.VIDEO.type) {
            videoPlayer?.pausePlay()
        }
    }
}
