/*
 * Wraps the country, live-list, recommendation and ranking requests behind suspend functions that
 * each switch to Dispatchers.IO before calling an API. Each request runs inside safeCall, which
 * yields an ApiResult2, and on ApiResponse results the code reads body and headers. Most methods
 * pass that result through transform to turn protobuf responses into CountryCityList or
 * RealLiveUserInfoVo lists. getCardListData picks between two endpoints by the session's user
 * type. getCountryList instead returns a plain list, merging two concurrent responses after both
 * have finished.
 */
package unnamed

import com.aig.pepper.proto.CountryList
import com.aig.pepper.proto.RankingCountryGroupList
import com.aig.pepper.proto.RealLiveInfo
import com.aig.pepper.proto.RealLiveList
import com.aig.pepper.feed.rest.dto.Recommend
import com.jalberex.video.chat.BMApplication
import com.jalberex.video.chat.business.discover.vo.RealLiveUserInfoVo
import com.jalberex.video.chat.business.recommend.vo.DiscoverCountryEntity
import com.cuteupro.videochat.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DiscoverRepo @Inject constructor(
    private val appExecutors: AppExecutors,
    private val service: RecommendSelectCountryViewModel2,
    private val feedService: FeedApi,
    private val editInfo: ListApi,
) {

    suspend fun getAllCountry(
    ): ApiResult2<CountryCityList> {
        return withContext(Dispatchers.IO) {
            safeCall {
                editInfo.fetchCountryList(
                    CountryList.CountryListReq.newBuilder().build()
                )
            }.transform<CountryCityList> { result: CountryList.CountryListRes ->
                CountryCityList(
                    result
                )
            }
        }
    }


    /**
     * Builds one page of live cards, but for user type 2 it calls the recommend endpoint instead
     * and ignores pageIndex and pageSize. The default for country is an empty string, yet null is
     * also accepted.
     */
    suspend fun getCardListData(
        pageIndex: Int,
        pageSize: Int,
        country: String? = "",
    ): ApiResult2<List<RealLiveUserInfoVo>>{
        return withContext(Dispatchers.IO) {
            // Users of type 2 get the recommended users instead of the live list
            if(AccountSession.instance.userType() == 2){
                val apiResults = safeCall {
                    val builder = Recommend.RecommendReq.newBuilder()
                        .setCityCode(country?:"")
                    feedService.fetchRecommend(builder.build())
                }
                if (apiResults is ApiResponse) {
                    val beans: MutableList<RealLiveUserInfoVo> = java.util.ArrayList()
                    apiResults.body.recommendSectionList.forEach {
                        // Only sections of type 1 supply cards, so a response with no type-1
                        // section yields an empty list that still carries the response headers.
                        if (it.getType() == 1) {
                            val collection = it.getUserList().map { userInfo ->
                                RealLiveUserInfoVo(
                                    userInfo
                                )
                            }
                            beans.addAll(collection)
                        }
                    }
                    // The cards are copied into a new ArrayList and rewrapped as an ApiResponse
                    // with the original headers.
                    return@withContext ApiResponse<List<RealLiveUserInfoVo>>(
                        java.util.ArrayList<RealLiveUserInfoVo>().apply { addAll(beans) },
                        apiResults.headers
                    )
                }
                // For any non-ApiResponse result, transform is given a lambda that produces an
                // empty list.
                return@withContext apiResults.transform<List<RealLiveUserInfoVo>> {
                    java.util.ArrayList<RealLiveUserInfoVo>()
                }
            } else {
                val apiResults = safeCall {
                    val builder = RealLiveList.RealLiveListReq.newBuilder()
                        .setPage(pageIndex)
                        .setPageSize(pageSize)
                    // The country filter is set only when the value is non-null and not blank, so
                    // "" and null both request all countries.
                    if (!country.isNullOrBlank()) {
                        builder.setCountry(country)
                    }
                    service.fetchRealLiveList(builder.build())
                }.transform<List<RealLiveUserInfoVo>> { rsp: RealLiveList.RealLiveListRes ->
                    val beans: MutableList<RealLiveUserInfoVo> = java.util.ArrayList()
                    // Cards keep the server's order of liveInfosList, one card per entry.
                    rsp.liveInfosList.forEach { userInfo ->
                        beans.add(RealLiveUserInfoVo(userInfo))
                    }
                    beans
                }
                return@withContext apiResults
            }
        }
    }

    /**
     * Returns a list, never an ApiResult2; if either request does not produce an ApiResponse, its
     * section is simply skipped, so the worst case is a list holding only the "All" entry.
     */
    suspend fun getCountryList(): List<DiscoverCountryEntity>{
        return withContext(Dispatchers.IO){
            // Both requests start concurrently inside the withContext scope, and the awaits below
            // wait for each before merging.
            val recommendDef = async {
                safeCall {
                    editInfo.fetchCountryCustomList(
                        CountryList.CountryListReq.newBuilder().build()
                    )
                }
            }

            val allDef = async {
                safeCall {
                    editInfo.fetchCountryList(
                        CountryList.CountryListReq.newBuilder().build()
                    )
                }
            }

            val recommendList = recommendDef.await()
            val allList = allDef.await()
            // "All" entry first, then recommended countries, then the rest of the full list
            val mMergedList = mutableListOf<DiscoverCountryEntity>()
            // The "All" entry has a null code; the !! throws if BMApplication.context is null.
            val all = DiscoverCountryEntity(null,BMApplication.context!!.getString(R.string.all_country),R.mipmap.ic_all_country)
            mMergedList.add(all)
            if(recommendList is ApiResponse){
                recommendList.body.listList?.forEach {
                    // Only entries with status 1 are shown, from both lists.
                    if (it.status == 1) {
                        mMergedList.add(
                            DiscoverCountryEntity(
                                it.code,
                                UserResHelper.getCountryName(it.code),
                                UserResHelper.getCountryFlagRes(it.code)
                            )
                        )
                    }
                }
            }

            if (allList is ApiResponse){
                allList.body.listList?.forEach {
                    if (it.status == 1) {
                        val item = DiscoverCountryEntity(
                            it.code,
                            UserResHelper.getCountryName(it.code),
                            UserResHelper.getCountryFlagRes(it.code)
                        )
                        // Duplicates are dropped using List.contains, which relies on
                        // DiscoverCountryEntity's equals. For example, recommended [US, IN] and
                        // full [BR, US] merge to [All, US, IN, BR] when entities with the same
                        // code compare equal.
                        if (!mMergedList.contains(item)) {
                            mMergedList.add(item)
                        }
                    }
                }
            }
            mMergedList
        }
    }

    /**
     * Builds the request outside safeCall and returns the raw live-info response with no mapping.
     */
    suspend fun getLiveInfo(uid: Long): ApiResult2<RealLiveInfo.RealLiveInfoRes> {
        return withContext(Dispatchers.IO) {
            val req = RealLiveInfo.RealLiveInfoReq.newBuilder().setHostUid(uid)
                .build()
            safeCall {
                feedService.fetchLiveInfo(req)
            }
        }
    }

    /**
     * Maps the ranking country-group response into the same CountryCityList type used for country
     * lists.
     */
    suspend fun getRankingCityList(): ApiResult2<CountryCityList> {
        return withContext(Dispatchers.IO) {
            val req = RankingCountryGroupList.Req.newBuilder()
                .build()
            safeCall {
                editInfo.fetchRankingCountryGroupList(req)
            }.transform<CountryCityList>{
                result:RankingCountryGroupList.Res ->
                CountryCityList(result)
            }
        }
    }

    suspend fun getRecommendCountry(): ApiResult2<CountryCityList> {
        return withContext(Dispatchers.IO) {
            safeCall {
                editInfo.fetchCountryCustomList(CountryList.CountryListReq.newBuilder().build())
            }.transform<CountryCityList> { result:CountryList.CountryListRes->
                val rd =
                    CountryCityList(
                        result,
                        1
                    )
                // Replaces cities with a new ArrayList copy, so the returned object holds its own
                // list instead of the one it was built with; a null cities stays null.
                if (rd.cities != null) {
                    val temp = rd.cities
                    rd.cities = java.util.ArrayList(temp)
                }
                rd
            }
        }
    }
}
