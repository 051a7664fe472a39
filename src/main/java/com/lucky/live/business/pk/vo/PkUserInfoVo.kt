package com.lucky.live.business.pk.vo

import com.aig.pepper.proto.LivePkInfo
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** The other side of a PK: its anchor ([pkUid]) and room. */
data class PkUserInfoVo(val pkUid: Long, val pkRoomId: Long) {
    companion object {
        /** The side of [res] that is not [selfUid]; null when there is none. */
        fun create(selfUid: Long, res: LivePkInfo.LivePkInfoRes): PkUserInfoVo? =
            res.usersList.firstOrNull { it.uid != selfUid }?.let { PkUserInfoVo(it.uid, it.roomId) }

        @OptIn(ExperimentalContracts::class)
        fun isLegal(vo: PkUserInfoVo?): Boolean {
            contract { returns(true) implies (vo != null) }
            return vo != null && vo.pkUid != 0L
        }
    }
}
