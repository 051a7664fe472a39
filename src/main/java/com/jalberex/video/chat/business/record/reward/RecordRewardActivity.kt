/*
 * Builds its layout in code: a SurfaceView preview fills the free height above one button. The
 * button starts when no recorder exists and stops otherwise. startRecording opens the camera,
 * hands it unlocked to a MediaRecorder and starts it. stopRecording stops and releases the
 * recorder, then writes the cover before returning the result. releaseRecorder is the shared
 * cleanup: it runs after a failed start, after stopping and in onPause.
 */
package com.jalberex.video.chat.business.record.reward

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.SurfaceView
import android.widget.Button
import android.widget.LinearLayout
import com.cuteupro.videochat.R
import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.business.album.publish.VideoPublishFragment
import com.jalberex.video.chat.business.mine.princess.upload.PrincessUploadVideoFragment
import java.io.File
import java.io.FileOutputStream

/**
 * Records a video from the front camera (MediaRecorder, MP4). One tap starts, the next stops once
 * "MIN_TIME" milliseconds are recorded; the result carries the video and a cover (its first frame,
 * JPEG) as [VideoPublishFragment.KEY_VIDEO_PATH] and [VideoPublishFragment.KEY_COVER_PATH]. With
 * [PrincessUploadVideoFragment.BACK_TIP_KEY], the back key asks that question before leaving. The
 * caller checks the camera and microphone permissions first.
 */
class RecordRewardActivity : BaseActivity() {

    private lateinit var preview: SurfaceView
    private lateinit var recordButton: Button

    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null
    private var videoFile: File? = null
    private var startedAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preview = SurfaceView(this)
        recordButton = Button(this).apply {
            setText(R.string.record_reward_start)
            setOnClickListener { if (recorder == null) startRecording() else stopRecording() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(preview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(recordButton)
        })
    }

    private fun startRecording() {
        val file = File(cacheDir, "record_${System.currentTimeMillis()}.mp4")
        try {
            // Uses the first front-facing camera and falls back to camera 0 when there is none.
            val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull {
                Camera.CameraInfo().apply { Camera.getCameraInfo(it, this) }.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
            } ?: 0
            val opened = Camera.open(cameraId).also { camera = it }
            // MediaRecorder.setCamera needs an unlocked camera; releaseRecorder locks it again
            // before releasing it.
            opened.unlock()
            // Sources must be set before setProfile, and everything must be set before prepare and
            // start.
            recorder = MediaRecorder().apply {
                setCamera(opened)
                setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH))
                setOutputFile(file.absolutePath)
                setPreviewDisplay(preview.holder.surface)
                prepare()
                start()
            }
        } catch (e: Exception) {
            // On any failure the camera is released and the button keeps its start text, so the
            // next tap tries again.
            releaseRecorder()
            return
        }
        videoFile = file
        startedAt = SystemClock.elapsedRealtime()
        recordButton.setText(R.string.record_reward_stop)
    }

    private fun stopRecording() {
        // A tap before MIN_TIME milliseconds is ignored and recording goes on. For example, with
        // 3000, a tap at 2000 ms does nothing. Without the extra the minimum is 0.
        if (SystemClock.elapsedRealtime() - startedAt < intent.getIntExtra("MIN_TIME", 0)) return
        val stopped = try {
            // stop throws when no valid data was recorded; the activity then finishes with no
            // result.
            recorder?.stop()
            true
        } catch (e: RuntimeException) {
            false
        }
        releaseRecorder()
        val video = videoFile ?: return finish()
        if (!stopped) return finish()
        // The cover sits beside the video: record_123.mp4 gives record_123.jpg.
        val cover = File(video.parentFile, video.nameWithoutExtension + ".jpg")
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(video.absolutePath)
            // If the retriever yields no frame, the cover file is still created but stays empty.
            FileOutputStream(cover).use { retriever.frameAtTime?.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } finally {
            retriever.release()
        }
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(VideoPublishFragment.KEY_VIDEO_PATH, video.absolutePath)
                .putExtra(VideoPublishFragment.KEY_COVER_PATH, cover.absolutePath)
        )
        finish()
    }

    private fun releaseRecorder() {
        recorder?.release()
        recorder = null
        camera?.let {
            it.lock()
            it.release()
        }
        camera = null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The extra is a string resource id; 0, the default, leaves without asking.
        val tip = intent.getIntExtra(PrincessUploadVideoFragment.BACK_TIP_KEY, 0)
        if (tip == 0) return super.onBackPressed()
        AlertDialog.Builder(this)
            .setMessage(tip)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onPause() {
        super.onPause()
        // Pausing drops an unfinished recording: the recorder is released without stop, and the
        // button resets to start.
        releaseRecorder()
        recordButton.setText(R.string.record_reward_start)
    }
}
