/*
 * Mutable holder for a pull flag and an optional list of message log uploads.
 */
package unnamed

import com.aig.cloud.im.proto.AigIMContent

class ImUploadState(
    var isImPull: Boolean,
    var dateList: MutableList<AigIMContent.MsgLogUpload>? = null
)
