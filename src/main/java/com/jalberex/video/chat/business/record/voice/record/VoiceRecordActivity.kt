/*
 * Drives a two-tap recording session: the first tap opens an encoder writing to a new cache file
 * and a mono 16-bit microphone reader, then starts a background thread that copies one frame at a
 * time from the reader into the encoder. The `recording` flag is shared between the UI thread,
 * which clears it on the second tap or on destroy, and the thread, which checks it on every pass
 * and releases both objects once it is cleared. The encoder's listener reports elapsed time,
 * completion and errors back on the UI thread, and completion or an error finishes the activity.
 */
package com.jalberex.video.chat.business.record.voice.record

import android.app.Activity
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cuteupro.videochat.R
import com.jalberex.video.chat.base.BaseActivity
import java.io.File
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import unnamed.AudioEncoder

/**
 * Records a voice clip from the microphone (AAC in an .m4a file, through [AudioEncoder]). One tap
 * starts, the next stops; the result carries the file as "mediaPath" and its length in
 * milliseconds as "duration". The caller checks the RECORD_AUDIO permission first.
 */
class VoiceRecordActivity : BaseActivity() {

    private lateinit var timeView: TextView
    private lateinit var recordButton: Button

    /**
     * Written on the UI thread and read by the recording thread, so it is volatile; clearing it is
     * the only way the loop ends.
     */
    @Volatile
    private var recording = false
    private var recordThread: Thread? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts at zero seconds; onRecordedDurationChanged replaces it with whole seconds.
        timeView = TextView(this).apply { text = "0''"; textSize = 24f }
        recordButton = Button(this).apply {
            setText(R.string.voice_record_start)
            setOnClickListener { if (recording) stopRecording() else startRecording() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(timeView)
            addView(recordButton)
        })
    }

    private fun startRecording() {
        val file = File(cacheDir, "voice_${System.currentTimeMillis()}.m4a")
        // If the encoder cannot be created, nothing starts, the flag stays false and the button
        // keeps its start text.
        val encoder = try {
            AudioEncoder(BIT_RATE, AudioEncoder.SAMPLE_RATE, AudioEncoder.CHANNEL_COUNT, file)
        } catch (e: Exception) {
            return
        }
        encoder.listener = object : AudioEncoder.Listener {
            override fun onError(exception: Exception) = runOnUiThread { finish() }

            override fun onComplete(file: File, duration: Long) = runOnUiThread {
                setResult(Activity.RESULT_OK, Intent().putExtra("mediaPath", file.absolutePath).putExtra("duration", duration))
                finish()
            }

            // Integer division drops the remainder, so 12500 ms shows as "12''".
            override fun onRecordedDurationChanged(millis: Long) = runOnUiThread { timeView.text = "${millis / 1000}''" }
        }
        // The reader's buffer is at least one frame: if the platform minimum is smaller, or
        // negative as an error code, 2048 bytes is used.
        val bufferSize = maxOf(
            AudioRecord.getMinBufferSize(AudioEncoder.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT),
            FRAME_BYTES
        )
        val recorder = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC, AudioEncoder.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize
            ).apply { startRecording() }
        } catch (e: RuntimeException) {
            encoder.release()
            return
        }
        recording = true
        recordButton.setText(R.string.voice_record_stop)
        recordThread = thread(name = "voice-record") {
            val buffer = ByteBuffer.allocateDirect(FRAME_BYTES)
            while (recording) {
                buffer.clear()
                // This read form leaves the buffer position at 0, so the first `read` bytes are
                // what the encoder gets; a zero or negative result (an error code) is skipped and
                // the loop reads again.
                val read = recorder.read(buffer, FRAME_BYTES)
                // The timestamp is the current monotonic time in microseconds: nanoseconds divided
                // by 1000.
                if (read > 0) encoder.enqueueAudioFrame(buffer, read, System.nanoTime() / 1000, 0, false)
            }
            // Cleanup runs on this thread after the loop exits, so the reader is stopped before it
            // is released and the encoder is released last.
            recorder.stop()
            recorder.release()
            encoder.release()
        }
    }

    private fun stopRecording() {
        recording = false
        // The button stays disabled until the activity finishes, so a stopped session cannot be
        // restarted while the thread is still winding down.
        recordButton.isEnabled = false
    }

    override fun onDestroy() {
        // Ends the recording thread's loop if the activity goes away mid-recording.
        recording = false
        super.onDestroy()
    }

    companion object {
        private const val BIT_RATE = 64000
        // 1024 samples of 16-bit mono: one AAC frame.
        private const val FRAME_BYTES = 2048
    }
}
