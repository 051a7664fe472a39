/*
 * Asks the user to confirm an album purchase in a dialog, then runs the purchase through the use
 * case and acts on the server's response code. buyAlbum checks the album id, sets the dialog's
 * click to start a purchase whose result is observed with the fragment as lifecycle owner, and
 * shows the dialog. invokeResult then sends that result to the success callback, an error-code
 * screen, an error dialog or a toast.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.aig.pepper.proto.UserAlbumBuy
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.base.BaseFragment
import com.jalberex.video.chat.business.album.vo.AlbumEntity
import com.jalberex.video.chat.common.CommonNormalDialog
import com.cuteupro.videochat.R

class AlbumBuyPresenter(private val context:Context,
                        private val useCase: DiamondBuyUseCase) : BasePresenter(){

    /**
     * Built once on first use and then reused, so each buyAlbum call replaces the click handler
     * set by the one before.
     */
    private val dialog by lazy {
        CommonNormalDialog(context).apply {
            setClose(true)
            setSubmit(context.getString(R.string.gift_dialog_ok))
        }
    }

    fun buyAlbum(fragment: BaseFragment, albumEntity: AlbumEntity, onSucceed: (UserAlbumBuy.UserAlbumListRes) -> Unit) {
        val albumId = albumEntity.albumId
        // A null or empty id shows error toast 2005 and never opens the dialog.
        if (TextUtils.isEmpty(albumId)) {
            ResourceProvider.showErrorToast(AppContextProvider.get(BMApplication.instance), 2005)
            return
        }
        dialog.setOnClick {
            // The non-null assertion relies on the isEmpty check above, which also rejects null.
            val result = useCase.purchaseAlbum(albumId!!)
            result.observe(fragment)
            {
                invokeResult(onSucceed, fragment, it)
            }
        }
        dialog.show()
    }
    private fun invokeResult(onSucceed: (UserAlbumBuy.UserAlbumListRes) -> Unit, fragment: BaseFragment, it: Resource<UserAlbumBuy.UserAlbumListRes>?) {
        it?.let {
            // Loading and failed states are ignored here; only a success whose code is 0 reaches
            // onSucceed.
            if (it.status == LoadState.SUCCESS) {
                val code = it.data?.code
                if (code?.equals(0) == true) {
                    onSucceed(it.data)
                } else if (code == 3003 || code == 5006) {
                    CallLauncher.showErrorCode(417)
                } else if (code == 5007) {
                    AlbumErrorDialog.show(fragment, from = 417)
                } else {
                    // Any other code, including a null one when data is missing, is passed to the
                    // fragment's error toast.
                    with(ResourceProvider) { fragment.showFragmentErrorToast(it.data?.code) }
                }
            }
        }
    }
}
