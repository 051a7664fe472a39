package com.jalberex.video.chat.business.recommend.selectcity

import com.aig.pepper.proto.CountryList
import com.aig.pepper.proto.RankingCountryGroupList

/** A country (or ranking country group) to choose: its code and name. */
data class CityEntity(val code: String, val name: String) {
    constructor(countryBean: CountryList.Country) : this(countryBean.code, countryBean.name)

    constructor(rankingCountry: RankingCountryGroupList.CountryGroupInfo) : this(rankingCountry.code, rankingCountry.name)
}
