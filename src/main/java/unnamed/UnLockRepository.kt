/*
 * Wraps the mall API calls for the unlock coupon count, unlock status, unlocking and special
 * gifts. Each call runs on the IO dispatcher through safeApiCall. Two in-memory caches are shared
 * between the calls. balanceCache holds a remaining count per uid; sendSpecialGift updates it and
 * hasSpecialGiftBalance reads it. unlockedUids holds uids known to be unlocked; unLock and a
 * successful isUnlock fill it, and isUnlock checks it first.
 */
package unnamed

import com.aig.pepper.barfi.vo.BarfiChatGift
import com.aig.pepper.proto.MallImUnlock
import com.aig.pepper.proto.MallImUnlockStatus
import com.aig.pepper.proto.UnlockCoupon
import com.cig.log.PPLog
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnLockRepository @Inject constructor(
    private val service: MallApiService
) {
    /**
     * key=uid
     * value=剩余解锁券的数量
     */
    private val balanceCache = ConcurrentHashMap<Long/* uid */, Int>()
    private val unlockedUids = HashSet<Long>()

    suspend fun getUnLockTicketCount(): ApiResult<UnlockCoupon.Resp> {
        return withContext(Dispatchers.IO) {
            safeApiCall {
                service.notUsedCouponCount(UnlockCoupon.Req.newBuilder().build())
            }
        }
    }

    suspend fun hasSpecialGiftBalance(uid: Long): Boolean {
        return withContext(Dispatchers.IO) {
            // A uid with no cached entry counts as having balance, so the first gift send is
            // allowed before any count is known.
            val balance = balanceCache[uid] ?: return@withContext true
            // 剩余解锁次数大于0才可发送特殊礼物
            balance > 0
        }
    }

    suspend fun isUnlock(uid: Long): Boolean {
        return withContext(Dispatchers.IO) {
            // A cached uid returns true without a request. Entries are only ever added, never
            // removed, so an unlocked uid stays unlocked for the life of this instance.
            if (unlockedUids.contains(uid)) {
                return@withContext true
            }
            val ret = safeApiCall {
                service.unlockStatus(
                    MallImUnlockStatus.MallImUnlockStatusReq.newBuilder().setUnlockUid(uid).build()
                )
            }
            if (ret is ApiSuccessResponse) {
                val data = ret.data
                val isUnLocked = data.status == 0 // 0 已解锁
                if (isUnLocked) {
                    unlockedUids.add(uid)
                }
                isUnLocked
            } else {
                // Any result that is not a success, errors included, reports the uid as locked.
                false
            }
        }
    }

    suspend fun sendSpecialGift(uid: Long): ApiResult<BarfiChatGift.Res> {
        return withContext(Dispatchers.IO) {
            safeApiCall {
                service.chatGift(BarfiChatGift.Req.newBuilder().setReceiverUid(uid).build())
            }.onSuccess { remote ->
                var cache = balanceCache[uid]
                if (cache == null /*cache中记录为空，说明之前记录的是无限次数*/) {
                    // cache中缓存为空，就不处理了，缓存以后台返回的为准
                    balanceCache[uid] = remote.balance
                } else {
                    // 当前调用解锁礼物是1次，所以现在的剩余解锁次数应该是 cache-1，和后台返回的数据应该是一致的
                    cache = cache - 1
                    // For example, a cached 3 becomes 2. In this branch remote.balance is only
                    // logged, not stored.
                    balanceCache[uid] = cache
                }
                PPLog.i(TAG, "sendSpecialGift,uid:$uid,remoteBalance:${remote.balance},cacheBalance:$cache")
            }.onFailure { _, _, _ ->
                // 发送失败，缓存次数加回1
                val balance = balanceCache[uid]
                if (balance == null) {
                    PPLog.e(TAG, "sendSpecialGift失败，cache没有次数(null)但是调用了发送礼物")
                } else {
                    balanceCache[uid] = balance + 1
                }
            }
        }
    }

    suspend fun unLock(uid: Long): ApiResult<MallImUnlock.MallImUnlockRes> {
        return withContext(Dispatchers.IO) {
            safeApiCall {
                service.unlock(MallImUnlock.MallImUnlockReq.newBuilder().setUnlockUid(uid).build())
            }.onSuccess {
                // On success the uid is marked unlocked, so later isUnlock calls return true
                // without a request.
                unlockedUids.add(uid)
            }
        }
    }

    companion object {
        const val TAG = "UnLockRepository"
    }
}
