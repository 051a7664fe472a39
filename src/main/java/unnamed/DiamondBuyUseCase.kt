package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.UserAlbumBuy
import javax.inject.Inject

/**
 * Buys with the account's diamonds. The server's answer comes back as success whatever its code,
 * which the buyer reads.
 */
class DiamondBuyUseCase @Inject constructor(private val repository: MineRepository) {

    fun purchaseAlbum(albumId: String): LiveData<Resource<UserAlbumBuy.UserAlbumListRes>> =
        repository.buyAlbum(UserAlbumBuy.UserAlbumBuyReq.newBuilder().setAlbumId(albumId).build())
}
