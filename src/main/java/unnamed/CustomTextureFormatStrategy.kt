/*
 * Builds a fixed H.264 video output format for a transcoder and does not read the input format.
 * When texture coordinates are given, it attaches them to that format as a byte buffer. Audio gets
 * no output format.
 */
package unnamed

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build

import com.quavalin.ppcamerarecord.transcoder.format.MediaFormatStrategy

import java.nio.ByteBuffer
import java.nio.ByteOrder

class CustomTextureFormatStrategy(
    val textureCoord: FloatArray? = null
) : MediaFormatStrategy {
    private val textureCoordKey = "customTextureCoord"
    private val bitrate = 1500000

    override fun createVideoOutputFormat(inputFormat: MediaFormat?): MediaFormat {
        // Output is always 480 by 480 at 1.5 Mbit/s and 15 fps, with a key frame every 3 seconds.
        val format = MediaFormat.createVideoFormat("video/avc", 480, 480)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 15)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3)
        // The surface color format lets the encoder take frames from an input surface, and it is
        // set only from API 18.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
        }
        format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectMain)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            format.setInteger(
                MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel22
            )
        }

        // Pass the texture coordinates to the encoder as a native-order float buffer
        textureCoord?.let {
            // Each float takes four bytes, so eight coordinates need 32 bytes. Writing through the
            // float view leaves the byte buffer's position at zero, so a reader starts from the
            // first coordinate.
            val buffer = ByteBuffer.allocateDirect(it.size * 4)
            buffer.order(ByteOrder.nativeOrder())
            buffer.asFloatBuffer().put(it)
            format.setByteBuffer(textureCoordKey, buffer)
        }

        return format
    }

    override fun createAudioOutputFormat(inputFormat: MediaFormat?): MediaFormat? {
        return null
    }
}
