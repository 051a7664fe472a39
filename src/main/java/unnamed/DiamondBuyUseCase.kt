package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.aig.pepper.proto.UserAlbumBuy
import javax.inject.Inject

/**
 * Buys with the account's diamonds. The server's answer comes back as success whatever its code,
 * which the buyer reads (SNBResource hands a nonzero code on as an error with the body).
 */
class DiamondBuyUseCase @Inject constructor(private val repository: MineRepository) {

    fun purchaseAlbum(albumId: String): LiveData<Resource<UserAlbumBuy.UserAlbumListRes>> =
        Transformations.map(repository.buyAlbum(UserAlbumBuy.UserAlbumBuyReq.newBuilder().setAlbumId(albumId).build())) {
            if (it.status == LoadState.ERROR && it.data != null) Resource.success(it.data) else it
        }
}
