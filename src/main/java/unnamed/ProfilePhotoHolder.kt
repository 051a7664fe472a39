/*
 * Drives one profile photo item view. bind stores the item position and album, shows the blurred
 * image and toggles the lock icon, and initListeners routes clicks to openAlbum through the stored
 * position. openAlbum gathers album entities from the externally set photoList and opens the album
 * viewer. purchaseAlbum runs a lazily created purchase presenter whose completion block marks the
 * album bought, reports it through onDataChangeListener and opens it.
 */
package unnamed

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jalberex.video.chat.base.BaseFragment
import com.jalberex.video.chat.business.album.vo.AlbumEntity
import com.jalberex.video.chat.databinding.ItemProfilePhotoBinding
import com.jalberex.video.chat.vo.ProfilePhotoListItemEntity
import com.cuteupro.videochat.R

class ProfilePhotoHolder(
    private val videoId: Long,
    private val fragment: BaseFragment,
    private val diamondBuyUseCase: DiamondBuyUseCase,
    private val onDataChangeListener: (Int, AlbumEntity) -> Unit
) : BaseItem() {

    /**
     * Read when a click happens, not when the listener is set, so clicks follow the latest bind.
     */
    private var position = 0
    val binding: ItemProfilePhotoBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(fragment.context), R.layout.item_profile_photo, null, false
        )
    }
    private var album: AlbumEntity? = null

    var photoList : ArrayList<ProfilePhotoListItemEntity>? = null
    fun bind(position: Int, data: AlbumEntity) {
        this.position = position
        this.album = data
        binding.photoImg.loadBlurImage(data.mergeUrl, data.blur)
        // The lock shows only for buy == 0, so a bought album (buy 1) hides it.
        ViewUtils.setVisible(binding.lockImg, data.buy == 0)
        binding.executePendingBindings()
    }

    fun openAlbum(position: Int) {
        val videoList = ArrayList<AlbumEntity>()
        photoList?.forEach { item ->
            if (item.albumEntity!=null) {
                videoList.add(item.albumEntity!!)
            }
        }
        // Without loaded album entities the album is opened by id only
        if (videoList.isEmpty()) {
            // Position 3 passes index 2 here, the same offset as the branch below.
            AlbumLauncher.openAlbumDefault(fragment, videoId, position - 1)
        } else {
            AlbumLauncher.openAlbums(fragment, videoList, videoId, position - 1)
        }
    }

    fun initListeners() {
        binding.photoImg.setOnClickListener { openAlbum(position) }
        ViewUtils.setVisible(binding.lockImg, true)
    }

    private val buyHelper: AlbumBuyPresenter by lazy {
        AlbumBuyPresenter(fragment.context!!, diamondBuyUseCase)
    }

    fun purchaseAlbum(position: Int, data: AlbumEntity) {
        buyHelper.buyAlbum(fragment, data) {
            data.buy = 1
            onDataChangeListener.invoke(position, data)
            AlbumLauncher.openAlbumDefault(fragment, videoId, position)
        }
    }
}
