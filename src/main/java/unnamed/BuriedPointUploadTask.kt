/*
 * Supplies BaseUploadTask with the buried-point DAO, an upload path from ImSettings and an
 * uploader that sends one stored entity per request, since batching across entities is switched
 * off. The uploader turns the entity's JSON list of events into one protobuf EventBatchReq and
 * posts its bytes to the event batch endpoint. It reports success only when the decoded EventResp
 * has code 0. Non-zero codes, parse errors and transport errors all go to onFailed.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.aig.event.api.dto.Event
import com.cig.log.PPLog
import com.jalberex.video.chat.db.DBManager
import com.dhnlib.buried_db.vo.BuriedPointEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@StabilityInferred(parameters = 0)
internal class BuriedPointUploadTask : BaseUploadTask<BuriedPointEntity, Exception, BuriedPointDao>() {
    override val dao: BuriedPointDao
        get() = DBManager.getDao(BuriedPointDao::class.java)
    override val path: String
        get() = ImSettings.buriedPointPath
    override val uploader: (BuriedPointEntity, () -> Unit, (Exception) -> Unit) -> Unit
        get() = BuriedPointUploader
    override val isBatchable: Boolean
        get() = false

    /**
     * 埋点上传器，将事件打包成批量请求上传
     */
    private object BuriedPointUploader : (BuriedPointEntity, () -> Unit, (Exception) -> Unit) -> Unit {

        override fun invoke(
            data: BuriedPointEntity,
            onSuccess: () -> Unit,
            onFailed: (Exception) -> Unit
        ): Unit {
            // An empty payload returns at once, and neither onSuccess nor onFailed is called for
            // it.
            if (data.buriedjson.isEmpty()) {
                return
            }
            val gson = Gson()
            // The TypeToken keeps the generic element type at runtime, so Gson builds EventRestReq
            // objects rather than plain maps.
            val listType = object : TypeToken<List<Event.EventRestReq>>() {}.type
            val eventRestReqs: List<Event.EventRestReq> =
                gson.fromJson(data.buriedjson, listType)
            val batch = Event.EventBatchReq.newBuilder()

            // Only event and data are copied from each JSON item into the protobuf EventReq.
            eventRestReqs.forEach{
                batch.addEvents(
                    Event.EventReq.newBuilder()
                        .setEvent(it.event)
                        .setData(it.data)
                )
            }
            val b = batch.build().toByteArray()

            DiamondDialogFragmentSubcomponentBuilder.post(
                "aig-event-rest/event/batch",
                b,
                {
                    try {
                        val resp = it.body?.let { r -> Event.EventResp.parseFrom(r.bytes()) }
                        // A missing body leaves resp null, so the !! throws here; the catch below
                        // passes that exception to onFailed.
                        if (resp!!.code == 0) {
                            PPLog.d("BuriedPointManager", "埋点上传成功.." + data)
                            onSuccess()
                        } else {
                            PPLog.d("BuriedPointManager", resp.msg)
                            onFailed(Exception(resp.msg))
                        }
                    } catch (e: Exception) {
                        PPLog.d("BuriedPointManager", e.message)
                        onFailed(e)
                    }
                },
                {
                    PPLog.d("BuriedPointManager", it?.message)
                    // A transport failure skips response parsing and is handed straight to
                    // onFailed.
                    onFailed(it)
                }
            )
        }
    }
}
