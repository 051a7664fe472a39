package unnamed

import android.Manifest
import com.jalberex.video.chat.business.mine.princess.upload.PrincessUploadVideoFragment

/**
 * The permission check of [PrincessUploadVideoFragment]'s @NeedsPermission method: the record
 * page opens at once when the permissions are held, else after the user grants them all.
 */
object PrincessUploadVideoFragmentPermissionsDispatcher {
    private const val REQUEST_OPENRECORDPAGE = 12
    private val PERMISSION_OPENRECORDPAGE = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )

    /** The argument of the call waiting for the user's answer. */
    private var pendingIsAlbum = false

    fun openRecordPageWithPermissionCheck(target: PrincessUploadVideoFragment, isAlbum: Boolean) {
        if (PermissionUtils.hasSelfPermissions(target.requireContext(), *PERMISSION_OPENRECORDPAGE)) {
            target.openRecordPage(isAlbum)
        } else {
            pendingIsAlbum = isAlbum
            target.requestPermissions(PERMISSION_OPENRECORDPAGE, REQUEST_OPENRECORDPAGE)
        }
    }

    fun onRequestPermissionsResult(target: PrincessUploadVideoFragment, requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_OPENRECORDPAGE && PermissionUtils.verifyPermissions(*grantResults)) {
            target.openRecordPage(pendingIsAlbum)
        }
    }
}
