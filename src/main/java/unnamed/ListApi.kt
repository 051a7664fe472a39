package unnamed

import androidx.lifecycle.LiveData
import com.aig.pepper.proto.CountryList
import com.aig.pepper.proto.EducationList
import com.aig.pepper.proto.MaritalStatusList
import com.aig.pepper.proto.ProfessionList
import com.aig.pepper.proto.RankingCountryGroupList

/**
 * The three country lookups are suspend calls returning the raw ApiResponse2. The marital status,
 * profession and education lookups instead return LiveData of ApiResult2, so callers observe those
 * rather than await them. The custom country list shares the request and response types of the
 * plain country list.
 */
interface ListApi {
    /**
     * 国籍列表
     */
    @sa5("base-restfull/country/list")
    suspend fun fetchCountryList(@ew request: CountryList.CountryListReq): ApiResponse2<CountryList.CountryListRes>

    /**
     * 排行榜国家分组列表
     */
    @sa5("rank-web/ranking/country/group/list")
    suspend fun fetchRankingCountryGroupList(@ew request: RankingCountryGroupList.Req): ApiResponse2<RankingCountryGroupList.Res>

    /**
     * 国籍列表
     */
    @sa5("base-restfull/country/custom/list")
    suspend fun fetchCountryCustomList(@ew request: CountryList.CountryListReq): ApiResponse2<CountryList.CountryListRes>

    /**
     * 婚姻状况列表
     */
    @sa5("base-restfull/maritalStatus/list")
    fun fetchMaritalStatusList(@ew request: MaritalStatusList.MaritalStatusReq): LiveData<ApiResult2<MaritalStatusList.MaritalStatusRes>>

    /**
     * 职业列表
     */
    @sa5("base-restfull/profession/list")
    fun fetchProfessionList(@ew request: ProfessionList.ProfessionReq): LiveData<ApiResult2<ProfessionList.ProfessionRes>>

    /**
     * 学历列表
     */
    @sa5("base-restfull/education/list")
    fun fetchEducationList(@ew request: EducationList.EducationReq): LiveData<ApiResult2<EducationList.EducationRes>>

}
