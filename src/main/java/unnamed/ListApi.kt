package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.CountryList
import com.aig.pepper.proto.EducationList
import com.aig.pepper.proto.MaritalStatusList
import com.aig.pepper.proto.ProfessionList
import com.aig.pepper.proto.RankingCountryGroupList
import retrofit2.Response
import retrofit2.http.POST

/**
 * The three country lookups are suspend calls returning the raw Response. The marital status,
 * profession and education lookups instead return LiveData of ApiResult2, so callers observe those
 * rather than await them. The custom country list shares the request and response types of the
 * plain country list.
 */
interface ListApi {
    /**
     * 国籍列表
     */
    @POST("base-restfull/country/list")
    suspend fun fetchCountryList(@Body request: CountryList.CountryListReq): Response<CountryList.CountryListRes>

    /**
     * 排行榜国家分组列表
     */
    @POST("rank-web/ranking/country/group/list")
    suspend fun fetchRankingCountryGroupList(@Body request: RankingCountryGroupList.Req): Response<RankingCountryGroupList.Res>

    /**
     * 国籍列表
     */
    @POST("base-restfull/country/custom/list")
    suspend fun fetchCountryCustomList(@Body request: CountryList.CountryListReq): Response<CountryList.CountryListRes>

    /**
     * 婚姻状况列表
     */
    @POST("base-restfull/maritalStatus/list")
    fun fetchMaritalStatusList(@Body request: MaritalStatusList.MaritalStatusReq): LiveData<ApiResult2<MaritalStatusList.MaritalStatusRes>>

    /**
     * 职业列表
     */
    @POST("base-restfull/profession/list")
    fun fetchProfessionList(@Body request: ProfessionList.ProfessionReq): LiveData<ApiResult2<ProfessionList.ProfessionRes>>

    /**
     * 学历列表
     */
    @POST("base-restfull/education/list")
    fun fetchEducationList(@Body request: EducationList.EducationReq): LiveData<ApiResult2<EducationList.EducationRes>>

}
