package unnamed

import com.dhnlib.buried_db.vo.BuriedPointEntity

/**
 * A link of the buried-point cache chain: [store] keeps an entity, [forward] hands it on to the
 * next link.
 */
interface BuriedCache {
    fun forward(data: BuriedPointEntity)

    fun store(datas: BuriedPointEntity)
}
