/*
 * Loads brief user profiles from the profile service, either as LiveData or through suspend calls,
 * and keeps an in-memory record of when each uid was last fetched remotely. loadBriefProfile is
 * built on fetchProfiles, whose response step caches the returned list in ChatCenter before the
 * result is narrowed to the one requested profile. The strategy query checks that record through
 * isStale before reading profileDao, and otherwise falls back to the remote query, the only path
 * that updates the record through markRefreshed.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.aig.pepper.proto.UserBatchProfileGet.UserBatchProfileGetReq
import com.aig.pepper.proto.UserBatchProfileGet.UserBatchProfileGetRes
import com.jalberex.video.chat.api.SNBResource
import com.jalberex.video.chat.business.message.im.ChatCenter
import com.jalberex.video.chat.business.message.vo.BriefProfileEntity
import com.jalberex.video.chat.business.message.vo.BriefProfileRes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class BriefProfileRepository @Inject constructor(
    val appExecutors: AppExecutors,
    val service: ProfileService,
    val profileDao: BriefProfileDao

) {

    /**
     * Maps uid to the wall-clock millis of its last successful remote query, and every access here
     * locks the map itself. It lives only in memory, so any uid counts as stale until it is
     * fetched once by this instance.
     */
    val lastFetchTimes: HashMap<Long, Long> = hashMapOf()

    /**
     * load简短资料
     */
    fun loadBriefProfile(uid: Long): LiveData<BriefProfileEntity> {

        // The same instance is returned for every emission of the fetch, so observers keep one
        // source. Loading and error states leave its last value in place.
        val profileLiveData = MediatorLiveData<BriefProfileEntity>()

        val request = UserBatchProfileGetReq.newBuilder().addUids(uid).setQueryLabels(1).build()

        val fetch = fetchProfiles(request)

        val result = Transformations.switchMap(fetch) { fi ->

            when (fi.status) {

                LoadState.SUCCESS -> {

                    val briefProfiles = fi.data!!.list

                    ChatCenter.cacheBriefProfiles(briefProfiles)

                    // If the response omits this uid, find returns null and null is posted as the
                    // value.
                    val profileOfSelf = briefProfiles.find {
                        it.id == uid
                    }

                    profileLiveData.value = profileOfSelf
                }
                else -> {
                }
            }

            return@switchMap profileLiveData
        }
        return result
    }


    fun fetchProfiles(request: UserBatchProfileGetReq)
            : LiveData<Resource<BriefProfileRes>> {

        return object :
            SNBResource<UserBatchProfileGetRes, BriefProfileRes>(appExecutors) {

            override fun createCall() = service.getBriefProfiles(request)

            /**
             * Wraps the raw body and caches every profile in the batch reply in ChatCenter, not
             * only the requested ones.
             */
            override fun processResponse(response: ApiResponse<UserBatchProfileGetRes>): BriefProfileRes {

                val res = BriefProfileRes(response.body)

                ChatCenter.cacheBriefProfiles(res.list)

                return res
            }
        }.asLiveData()
    }

    /**
     * @return 从远程获取用户简短信息
     */
    suspend fun queryBriefUserInfoByIdFromRemote(id: Long): BriefProfileEntity? {

        return withContext(Dispatchers.IO) {
            var profileEntity: BriefProfileEntity? = null
            // Any result other than ApiSuccess returns null and leaves the timestamp unchanged, so
            // the next strategy query goes to the network again.
            val apiCallResult = safeApiCall {
                val request = UserBatchProfileGetReq.newBuilder().addUids(id).build()

                service.fetchBriefProfiles(request)
            }
            if (apiCallResult is ApiSuccess) {
                val re = BriefProfileRes(apiCallResult.data)
                // Takes the first entry instead of matching on id. With a single-uid request, that
                // entry is the requested profile whenever the reply includes it.
                profileEntity = re.list.firstOrNull()
                if (profileEntity != null)
                    ChatCenter.cacheBriefProfiles(listOf(profileEntity))

                // Marks the uid as refreshed even when the reply holds no profile. For the next
                // CACHE_TTL_MS, the strategy query then reads the database instead of the network.
                markRefreshed(id)
            }
            profileEntity
        }
    }


    /**
     *
     * @return 优先从缓存数据库中获取用户简短信息，过期或不存在时从远程获取
     */
    suspend fun queryBriefUserInfoByIdFromStrategy(idL: Long): BriefProfileEntity? {

        return withContext(Dispatchers.IO) {

            // Example with CACHE_TTL_MS at 10_000: after a fetch at 1_000 ms, a call at 11_000
            // sees a gap of exactly 10_000, which is not greater, so the database is used. At
            // 11_001 the data is refetched.
            val stale = isStale(idL)
            if (!stale) {
                // Nothing in this class writes profileDao, so a fresh timestamp can still find no
                // row, which falls back to the remote query.
                val briefProfileEntity = profileDao.getBriefProfileById(idL)
                if (briefProfileEntity != null) {
                    //数据库中存在，并且未过期
                    briefProfileEntity
                } else {
                    //数据库中不存在数据
                    queryBriefUserInfoByIdFromRemote(idL)

                }
            } else {
                //过期状态
                queryBriefUserInfoByIdFromRemote(idL)
            }
        }
    }

    private fun isStale(uid: Long): Boolean {
        // A uid that was never fetched reads as 0, so its age equals the current time and it is
        // always stale.
        val lastFetchTime = synchronized(lastFetchTimes) { lastFetchTimes[uid] } ?: 0
        return System.currentTimeMillis() - lastFetchTime > CACHE_TTL_MS
    }


    /**
     * 更新缓存中的状态
     */
    private fun markRefreshed(uid: Long) {
        synchronized(lastFetchTimes) { lastFetchTimes[uid] = System.currentTimeMillis() }
    }

    fun fetchBaseUserProfileByCall(req: UserBatchProfileGetReq):
            Response<UserBatchProfileGetRes> {
        // execute() runs the Retrofit call synchronously and blocks the calling thread. It throws
        // on network failure instead of returning a Response.
        return service.getBaseUserProfileInfoByCall(req).execute()
    }

    companion object {

        const val CACHE_TTL_MS = 10_000
    }


}
