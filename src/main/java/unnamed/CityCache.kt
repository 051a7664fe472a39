/*
 * Keeps the city selected for each ranking list and the list of selectable cities. loadCities
 * rebuilds cityList with a global entry at index 0 and sets hasSecondCity. getCityForType turns a
 * type into a list key and returns the cached city for that key, or else a default taken from
 * cityList. putCityForType stores a choice under the same key.
 */
package unnamed

import com.jalberex.video.chat.business.recommend.selectcity.CityEntity
import com.cuteupro.videochat.R

object CityCache {
    // 是否有二级城市
    var hasSecondCity = false
    var cityCache = hashMapOf<String, CityEntity?>()
    var cityList = arrayListOf<CityEntity>()

    fun resetCities() {
        hasSecondCity = false
        cityCache.clear()
        cityList.clear()
    }

    /**
     * Example: type 3 maps to HERO_LIST. With nothing cached, hasSecondCity true and two or more
     * entries, it returns cityList[1]. An uncached LIVE_LIST gets index 0. A stored null also
     * falls back to these defaults.
     */
    fun getCityForType(type : Int) : CityEntity {
        val key = getListKeyForType(type)
        var city : CityEntity? = cityCache[key]
        if(city == null) {
            // Adding the global entry when the list is empty keeps the later cityList[0] access in
            // range.
            if(cityList.isEmpty())
                cityList.add(0, CityEntity("0", ResourceProvider.getStringById(R.string.global)))
            city = if((key == "CHARM_LIST" || key == "HERO_LIST") &&
                hasSecondCity && cityList.size > 1) cityList[1] else cityList[0]
        }
        return city
    }

    fun putCityForType(type: Int, city: CityEntity?) {
        cityCache[getListKeyForType(type)] = city
    }

    fun loadCities(cities: List<CityEntity>?) {
        cityList.clear()
        // This local shadows the property and is written back only once the list is final.
        var hasSecondCity = false
        cityList.add(0, CityEntity("0", ResourceProvider.getStringById(R.string.global)))
        if(cities != null) {
            cityList.addAll(cities)
        }
        if(cityList.size > 1) {
            // A second entry with an empty or "0" code would duplicate the global slot, so it is
            // removed. Only index 1 is checked.
            if(cityList[1].code.isEmpty() || cityList[1].code == "0") {
                cityList.removeAt(1)
            }else hasSecondCity = true
        }
        CityCache.hasSecondCity = hasSecondCity
    }


    /**
     * Any other type, including negative values, maps to CHARM_LIST.
     */
    fun getListKeyForType(type : Int) : String {
        return when(type) {
            3, 4 -> "HERO_LIST"

            6, 7, 8 -> "LIVE_LIST"

            9, 10, 11 -> "LIVE_GIFT_LIST"

            else -> "CHARM_LIST"
        }
    }


}
