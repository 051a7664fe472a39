/*
 * Passes buried-point entities down a chain. forward hands non-empty payloads to the cache set by
 * manageCache. store parks an entity with an empty payload in MMKV under "buriedOpt", and when
 * given a non-empty one it forwards the parked entity instead. initMmkv sets up MMKV with the
 * manager's context.
 */
package unnamed

import android.util.Log
import com.dhnlib.buried_db.vo.BuriedPointEntity
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.mmkv.MMKV

@NBSInstrumented
class BuriedPointCache : BuriedCache {
    private var nextCache: BuriedCache? = null

    fun manageCache(dbBuriedCache: BuriedCache) {
        this.nextCache = dbBuriedCache
    }

    override fun forward(data: BuriedPointEntity) {
        // An empty payload and the text of an empty list, "[]", are both dropped.
        if (data.buriedjson.isNotEmpty() && data.buriedjson != ArrayList<Any>().toString()) {
            nextCache?.forward(data)
        }
    }

    override fun store(datas: BuriedPointEntity) {
        if (datas.buriedjson.isEmpty()) {
            MMKV.defaultMMKV()?.encode("buriedOpt", NBSGsonInstrumentation.toJson(Gson(), datas))
        } else {
            try {
                // The argument itself is never forwarded here; only the entity last parked under
                // buriedOpt is.
                nextCache?.forward(
                    NBSGsonInstrumentation.fromJson(
                        Gson(),
                        MMKV.defaultMMKV()?.getString("buriedOpt", ""),
                        BuriedPointEntity::class.java
                    )
                )
            } catch (e: Exception) {
                Log.e("FileBuriedCache", "--------file save error---")
                // Any parse or forward error discards the parked entity, so later calls do not
                // read it again.
                MMKV.defaultMMKV()?.remove("buriedOpt")
                e.printStackTrace()
            }
        }
    }

    fun initMmkv() {
        MMKV.initialize(BuriedPointManager.getOrCreate().context)
    }
}
