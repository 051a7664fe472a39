/*
 * Encodes raw audio into AAC with a MediaCodec encoder and writes it into an MPEG-4 file through
 * MediaMuxer. The constructor configures and starts the codec and opens the muxer. Each
 * enqueueAudioFrame call first drains encoded output into the muxer, then copies one chunk into a
 * codec input buffer. The muxer track is added and the muxer started only when the codec reports
 * its output format, so encoded buffers that arrive earlier are dropped. release() stops and frees
 * the codec under the object lock that enqueueAudioFrame holds, then stops and frees the muxer and
 * reports to the listener.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build

import androidx.annotation.RequiresApi

import com.cig.log.PPLog

import java.io.File
import java.nio.ByteBuffer

/**
 * Construction can throw: a failure creating or configuring the codec, or creating the muxer, is
 * rethrown after any codec already created has been released.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class AudioEncoder @Throws(Exception::class) constructor(bitRate: Int, sampleRate: Int, channel: Int, outputFile: File) {
    private var encoder: MediaCodec? = null
    private var encoderStarted: Boolean = false
    /**
     * Volatile because release() sets it before taking the lock, so a thread spinning inside
     * enqueueAudioFrame's synchronized loop sees it, returns and gives up the lock.
     */
    @Volatile
    private var released: Boolean = false

    private var sampleRate: Int = INVALID_VALUE
    val outputFile: File
    private var muxer: MediaMuxer? = null
    private var muxerStarted: Boolean = false
    private var trackIndex: Int = INVALID_VALUE
    /**
     * Microsecond reading of System.nanoTime taken when the muxer starts; it is 0 until then.
     */
    private var startTimeUs: Long = 0
    /**
     * Set when the encoder is configured and cleared once the first non-empty sample reaches the
     * muxer; release() reads it.
     */
    private var hasPendingSample: Boolean = false
    /**
     * Reused by every dequeueOutputBuffer call and by release() for its filler sample, so its
     * fields only hold meaning right after they are filled.
     */
    private var bufferInfo: MediaCodec.BufferInfo = MediaCodec.BufferInfo()
    /**
     * Output timestamps are rebuilt from this counter. The first sample gets 0 + FRAME_DURATION_US
     * = 23219 us, and each later sample adds the same step.
     */
    private var lastPresentationTimeUs: Long = INVALID_VALUE.toLong()
    private var startTimeMillis: Long = 0
    /**
     * Set by drainEncoder(true) before draining, and by drainOutput when a buffer carries
     * BUFFER_FLAG_END_OF_STREAM; once true, a TRY_AGAIN_LATER status ends the drain loop even when
     * eos is requested.
     */
    private var endOfStream: Boolean = false
    var listener: Listener? = null

    /**
     * Callbacks run on the thread that calls enqueueAudioFrame or release.
     * onRecordedDurationChanged fires after each queued frame, and onComplete or onError fires
     * once per release() that finds a muxer.
     */
    interface Listener {
        fun onError(exception: Exception)
        fun onComplete(file: File, duration: Long)
        fun onRecordedDurationChanged(millis: Long)
    }

    companion object {
        @JvmStatic
        val SAMPLE_RATE: Int = 44100
        @JvmStatic
        val CHANNEL_COUNT: Int = 1
        const val SAMPLE_SIZE_BITS: Int = 8
        @JvmStatic
        val MAX_INPUT_SIZE: Int = 65536
        @JvmStatic
        val INVALID_VALUE: Int = -1

        private val TAG: String = "PPAudioEncoder"
        private val DEBUG: Boolean = true
        /**
         * A 10 ms wait, passed to both dequeueInputBuffer and dequeueOutputBuffer.
         */
        private val TIMEOUT_US: Int = 10000
        private val MIME_TYPE: String = "audio/mp4a-latm"
        private val SAMPLES_PER_FRAME: Int = 1024
        /**
         * AAC frames hold 1024 samples, so at the fixed SAMPLE_RATE of 44100 each step is
         * 1024000000 / 44100 = 23219 us after integer truncation; the constructor's sampleRate
         * does not change it.
         */
        private val FRAME_DURATION_US: Long = 1000 * 1000L * SAMPLES_PER_FRAME / SAMPLE_RATE
    }


    init {
        this.sampleRate = sampleRate
        this.outputFile = outputFile
        // With INVALID_VALUE encoderStarted stays false: enqueueAudioFrame and drainOutput then
        // return at once, but the muxer is still created. An encoder setup failure is thrown out.
        if (sampleRate != INVALID_VALUE) {
            try {
                val format: MediaFormat = MediaFormat.createAudioFormat(MIME_TYPE, sampleRate, channel)
                format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
                format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
                format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, MAX_INPUT_SIZE)
                hasPendingSample = true

                this.encoder = MediaCodec.createEncoderByType(MIME_TYPE)
                encoder!!.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                encoder!!.start()
                encoderStarted = true
                released = false
            } catch (e: Exception) {
                encoder?.release()
                encoder = null
                throw e
            }
        }
        // The muxer is opened after the codec, so a muxer failure can release the codec that was
        // already started.
        endOfStream = false
        try {
            muxer = MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: Exception) {
            encoder?.release()
            encoder = null
            throw e
        }
        trackIndex = INVALID_VALUE
        muxerStarted = false
    }

    /**
     * Pulls each available encoded buffer from the codec and writes it to the muxer. Without eos
     * it stops at the first TRY_AGAIN_LATER. With eos and endOfStream still false it keeps
     * polling. It returns once a buffer flagged END_OF_STREAM has been released.
     */
    private fun drainOutput(eos: Boolean) {
        if (!encoderStarted) {
            return
        }
        while (true) {
            val encoderStatus = encoder!!.dequeueOutputBuffer(bufferInfo, TIMEOUT_US.toLong())
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet
                if (!eos || endOfStream) {
                    break   // out of while
                } else {
                    if (DEBUG) {
                        PPLog.d(TAG, "no audio output available, spinning to await EOS")
                    }
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // should happen before receiving buffers, and should only happen once
                if (trackIndex != INVALID_VALUE) {
                    throw RuntimeException("format changed twice")
                }
                val newFormat: MediaFormat = encoder!!.getOutputFormat()
                // The track is tagged with the sampleRate passed to the constructor.
                newFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate)
                // addTrack has to come before the muxer starts; startMuxerIfReady then starts it
                // and fixes startTimeMillis and startTimeUs.
                trackIndex = muxer!!.addTrack(newFormat)
                startMuxerIfReady()
            } else if (encoderStatus < 0) {
                // let's ignore it
            } else {
                // The muxer cannot take samples before start(), so buffers that arrive before the
                // track exists are handed back to the codec and lost.
                if (!muxerStarted) {
                    PPLog.e(TAG, "Muxer is not started, just return")
                    encoder!!.releaseOutputBuffer(encoderStatus, false)
                    continue
                }
                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config data was pulled out and fed to the muxer when we got
                    // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                    bufferInfo.size = 0
                }
                if (bufferInfo.size != 0) {
                    val encodedData: ByteBuffer = encoder!!.getOutputBuffers().get(encoderStatus)
                    // adjust the ByteBuffer values to match BufferInfo (not needed?)
                    encodedData.position(bufferInfo.offset)
                    encodedData.limit(bufferInfo.offset + bufferInfo.size)
                    if (lastPresentationTimeUs == INVALID_VALUE.toLong()) {
                        lastPresentationTimeUs = 0
                    }
                    // The codec's own timestamp is overwritten here, so the written timeline
                    // depends only on how many samples were written, not on the clock stamps given
                    // at input.
                    bufferInfo.presentationTimeUs = lastPresentationTimeUs + FRAME_DURATION_US
                    muxer!!.writeSampleData(trackIndex, encodedData, bufferInfo)
                    lastPresentationTimeUs = bufferInfo.presentationTimeUs
                    val presentationTimeUs = lastPresentationTimeUs
                    hasPendingSample = false
                    if (DEBUG) {
                        PPLog.d(TAG, "sent " + bufferInfo.size + " audio bytes to muxer, ts=" + presentationTimeUs)
                    }
                }
                // The index is handed back even when size is 0, or the codec would run out of
                // output buffers.
                encoder!!.releaseOutputBuffer(encoderStatus, false)
                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!eos) {
                        PPLog.e(TAG, "reached end of stream unexpectedly")
                    } else if (DEBUG) {
                        PPLog.d(TAG, "end of audio stream reached")
                    }
                    endOfStream = true
                    return
                }
            }
        }
    }

    /**
     * Marks endOfStream before draining when eos is requested. No END_OF_STREAM input is queued
     * here; that flag comes only from enqueueAudioFrame's endOfStream argument.
     */
    private fun drainEncoder(eos: Boolean) {
        if (DEBUG) {
            PPLog.d(TAG, "drainEncoder($eos)")
        }
        if (eos) {
            if (DEBUG) {
                PPLog.d(TAG, "sending EOS to encoder")
            }
            endOfStream = true
        }
        drainOutput(eos)
    }

    /**
     * Drains output first so the codec has room. Then it spins until an input buffer is free.
     * Nothing is queued once release() has run.
     */
    fun enqueueAudioFrame(audioBuffer: ByteBuffer?, sizeInBytes: Int, timestamp: Long, usingTimeStamp: Int, endOfStream: Boolean) {
        drainEncoder(false)

        if (!encoderStarted) {
            return
        }

        var size: Int = sizeInBytes
        var buffer: ByteBuffer? = audioBuffer
        // A negative size becomes 0 and a null buffer becomes an empty one, so a call can still
        // queue zero bytes, for example input carrying only the end-of-stream flag.
        if (size < 0) {
            size = 0
        }
        if (buffer == null) {
            buffer = ByteBuffer.allocate(0)
            size = 0
        }
        val input: ByteBuffer = buffer!!
        var bufferConsumed: Boolean = false
        // Shares the lock with release(), which stops and frees the encoder.
        synchronized(this) {
            while (!bufferConsumed) {
                if (released) {
                    return
                }
                // Each failed attempt waits up to TIMEOUT_US, so the loop polls about every 10 ms
                // until a buffer frees or release() sets released.
                val inputBufferIndex: Int = encoder!!.dequeueInputBuffer(TIMEOUT_US.toLong())
                if (inputBufferIndex >= 0) {
                    val inputBuffer: ByteBuffer = encoder!!.getInputBuffers().get(inputBufferIndex)

                    inputBuffer.clear()
                    inputBuffer.position(0)
                    // Both buffers are limited to size bytes, so size must fit the codec buffer's
                    // capacity and audioBuffer's capacity, otherwise limit() or put() throws.
                    inputBuffer.limit(size)
                    input.position(0)
                    input.limit(size)
                    if (DEBUG) {
                        PPLog.d(TAG, "enqueueAudioFrame: buffer [pos:" + input.position() + ", limit: " + input.limit() + "]in [pos:" + inputBuffer.position() + ", capacity: " + inputBuffer.capacity() + "]")
                    }
                    inputBuffer.put(input)

                    var flag: Int = if (endOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                    // The input is stamped with computePresentationTimeUs, but drainOutput later
                    // replaces the output stamps with its frame counter.
                    encoder!!.queueInputBuffer(inputBufferIndex, 0, size, computePresentationTimeUs(), flag)
                    bufferConsumed = true
                } else if (inputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // needs to wait for a input buffer
                    if (DEBUG) {
                        PPLog.d(TAG, "no input available, spinning to await EOS")
                    }
                }
            }
        }

        // startTimeMillis is set when the muxer starts and is 0 before that.
        listener?.onRecordedDurationChanged(System.currentTimeMillis() - startTimeMillis)
    }

    /**
     * Returns the monotonic clock in microseconds, raised to startTimeUs if it reads lower; while
     * startTimeUs is still 0 the raw reading is returned.
     */
    private fun computePresentationTimeUs(): Long {
        val nowUs: Long = System.nanoTime() / 1000
        if (nowUs < startTimeUs) {
            return startTimeUs
        }
        return nowUs
    }

    /**
     * Tears down in a fixed order: the released flag first, then the codec under the lock, then
     * the muxer. Codec stop errors are only logged. An IllegalStateException from muxer stop goes
     * to onError instead of onComplete, and the muxer is released either way.
     */
    fun release() {
        if (DEBUG) {
            PPLog.d(TAG, "releasing encoder objects")
        }
        if (encoder != null) {
            released = true
            synchronized(this) {
                try {
                    encoder!!.stop()
                } catch (e: IllegalStateException) {
                    PPLog.e(TAG, e.message)
                }
                encoder!!.release()
                encoder = null
            }
        }
        if (muxer != null) {
            try {
                // When no encoded sample reached a started muxer, writes a 2-byte zero sample
                // stamped with the current clock, so the track holds at least one sample before
                // stop.
                if (hasPendingSample && encoderStarted) {
                    val emptyData: ByteBuffer = ByteBuffer.wrap(ByteArray(2))
                    bufferInfo.set(0, 2, System.nanoTime() / 1000, 0)
                    emptyData.position(bufferInfo.offset)
                    emptyData.limit(bufferInfo.offset + bufferInfo.size)
                    if (muxerStarted) {
                        muxer!!.writeSampleData(trackIndex, emptyData, bufferInfo)
                    }
                }

                // Read before the block below clears muxerStarted, so onComplete reports a
                // duration only when the muxer had started, and 0 otherwise.
                val isMuxerStarted: Boolean = muxerStarted
                synchronized(this) {
                    if (muxerStarted) {
                        muxerStarted = false
                        muxer!!.stop()
                    }
                }
                listener?.onComplete(outputFile, if (isMuxerStarted) System.currentTimeMillis() - startTimeMillis else 0)
            } catch (e: IllegalStateException) {
                PPLog.e(TAG, "Record failed with error:")
                if (listener != null) {
                    if (startTimeMillis > 0) {
                        System.currentTimeMillis()
                    }
                    listener!!.onError(e)
                }
            }
            try {
                muxer!!.release()
            } catch (e: IllegalStateException) {
                PPLog.e(TAG, "Record failed with error:")
            }
            muxer = null
        }
    }

    /**
     * Starts the muxer once a track exists, or at once when the encoder never started;
     * muxerStarted turns repeat calls into no-ops. Starting also sets the wall-clock and monotonic
     * baselines used for durations and input stamps.
     */
    private fun startMuxerIfReady() {
        if (muxer == null || (trackIndex == INVALID_VALUE && encoderStarted) || muxerStarted) {
            return
        }
        synchronized(this) {
            muxer!!.start()
            muxerStarted = true
            startTimeMillis = System.currentTimeMillis()
            startTimeUs = System.nanoTime() / 1000
        }
    }
}
