/*
 * Callers use the WithPermissionCheck functions instead of calling the fragment's actions
 * directly. The fragment's own permission-result callback must pass the code and grants on to
 * onRequestPermissionsResult here. That handler reruns the action only when every requested
 * permission was granted.
 */
package unnamed

import android.Manifest
import com.jalberex.video.chat.business.mine.princess.automessage.AutoMessageModelFragment

/**
 * The permission checks of [AutoMessageModelFragment]'s @NeedsPermission methods: each runs at
 * once when its permissions are held, else after the user grants them all.
 */
private const val REQUEST_CHOOSEMEDIAFROMGALLERY = 10
/**
 * All three must be granted before chooseMediaFromGallery runs, whether the check happens at once
 * or in the result handler.
 */
private val PERMISSION_CHOOSEMEDIAFROMGALLERY = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
/**
 * The two request codes must differ so the result handler knows which action to resume.
 */
private const val REQUEST_OPENVOICERECORDER = 11
private val PERMISSION_OPENVOICERECORDER = arrayOf(Manifest.permission.RECORD_AUDIO)

fun AutoMessageModelFragment.chooseMediaFromGalleryWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireContext(), *PERMISSION_CHOOSEMEDIAFROMGALLERY)) {
        chooseMediaFromGallery()
    } else {
        requestPermissions(PERMISSION_CHOOSEMEDIAFROMGALLERY, REQUEST_CHOOSEMEDIAFROMGALLERY)
    }
}

fun AutoMessageModelFragment.openVoiceRecorderWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireContext(), *PERMISSION_OPENVOICERECORDER)) {
        openVoiceRecorder()
    } else {
        requestPermissions(PERMISSION_OPENVOICERECORDER, REQUEST_OPENVOICERECORDER)
    }
}

/**
 * An unknown request code, or any denied permission, ends here without a call, so a denial just
 * leaves the user where they were.
 */
fun AutoMessageModelFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHOOSEMEDIAFROMGALLERY ->
            if (PermissionUtils.verifyPermissions(*grantResults)) chooseMediaFromGallery()
        REQUEST_OPENVOICERECORDER ->
            if (PermissionUtils.verifyPermissions(*grantResults)) openVoiceRecorder()
    }
}
