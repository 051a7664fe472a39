/*
 * Keeps the full generic list type so Gson can decode MsgNormalEntity lists.
 */
package unnamed

import com.jalberex.video.chat.business.message.vo.MsgNormalEntity
import com.google.gson.reflect.TypeToken

class MsgNormalListToken : TypeToken<List<MsgNormalEntity?>?>()
