/*
 * Turns country-list and ranking-group responses into a list of CityEntity plus the response code
 * and message. The constructor overload picks the conversion. The default one puts the user's own
 * country first, then the other countries with status 1 sorted by name. The typed one keeps every
 * country in response order, and the ranking one wraps each country group.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.aig.pepper.proto.CountryList
import com.aig.pepper.proto.RankingCountryGroupList
import com.jalberex.video.chat.business.recommend.selectcity.CityEntity
import java.text.Collator

@StabilityInferred(parameters = 0)
class CountryCityList {
    companion object {
        fun compareCountriesByName(
            country1: CountryList.Country,
            country2: CountryList.Country
        ): Int {
            // Collator.getInstance uses the default locale, so names sort by that locale's
            // collation rather than raw character codes; a new collator is fetched for every
            // comparison.
            val comparator: Comparator<Any> = Collator.getInstance()
            return comparator.compare(country1.name, country2.name)
        }
    }

    var cities: MutableList<CityEntity>? = null
    var code: Int? = null
    var msg: String? = null

    constructor(it: CountryList.CountryListRes) {
        this.code = it.code
        this.msg = it.msg
        val cities: MutableList<CityEntity> = ArrayList()
        // 匹配国家
        cities.addAll(
            it.listList
                .filter { it.code == AccountSession.countryCode() }
                .map { CityEntity(countryBean = it) }
        )

        // 其他国家列表按名称排序
        cities.addAll(
            it.listList
                .filter { it.status == 1 && it.code != AccountSession.countryCode() }
                .sortedWith { country1, country2 -> compareCountriesByName(country1, country2) }
                .map { CityEntity(countryBean = it) }
        )
        this.cities = cities
    }

    // 全部国家，不筛选也不排序
    constructor(it: CountryList.CountryListRes, type: Int) {
        this.code = it.code
        this.msg = it.msg
        val cities: MutableList<CityEntity> = ArrayList()
        cities.addAll(
            it.listList.map { CityEntity(countryBean = it) }
        )
        this.cities = cities
    }

    // 国家分组榜单
    constructor(it: RankingCountryGroupList.Res) {
        this.code = it.code
        this.msg = it.msg
        val cities: MutableList<CityEntity> = ArrayList()
        cities.addAll(
            it.countryGroupInfoListList.map { CityEntity(rankingCountry = it) }
        )
        this.cities = cities
    }
}
