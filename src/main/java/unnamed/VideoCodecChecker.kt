/*
 * Reports whether a codec matching codecName is available by scanning every regular codec from
 * MediaCodecList on each call. The encoder check uses isEncoder, while the decoder check looks for
 * "decoder" in the codec name.
 */
package unnamed

import android.media.MediaCodecInfo
import android.media.MediaCodecList

object VideoCodecChecker {

    /**
     * Matched as a substring of each codec name, so changing it changes what both checks look for.
     */
    var codecName: String="hevc";


    fun hasEncoder(): Boolean {
        var supportEncode = false;
       var codeCodecInfos= getCodecInfos();
       for (mediaCodecInfo in codeCodecInfos){
           if(mediaCodecInfo.isEncoder and mediaCodecInfo.name.contains(codecName)){
               supportEncode=true;
           }
       }

        return supportEncode;
    }

    fun hasDecoder(): Boolean {
        var supportDecode = false;
        var codeCodecInfos= getCodecInfos();
        for (mediaCodecInfo in codeCodecInfos){
            if(mediaCodecInfo.name.contains("decoder") and mediaCodecInfo.name.contains(codecName)){
                supportDecode=true;
            }
        }
        return supportDecode;
    }



    fun getCodecInfos(): Array<MediaCodecInfo> {
        val codeCodecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        return codeCodecList.getCodecInfos()
    }

}
