package unnamed

/** How an upload ended. */
data class UploadResult(val success: Boolean)
