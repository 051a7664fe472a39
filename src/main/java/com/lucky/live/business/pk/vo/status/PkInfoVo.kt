package com.lucky.live.business.pk.vo.status

import com.aig.pepper.proto.LivePkInfo
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** A PK as one side sees it: its id, status, times (ms) and both scores, ours ([myExp]) first. */
data class PkInfoVo(
    val pkId: String?,
    val pkStatus: Int,
    val pkEndTime: Long,
    val pkShowEndTime: Long,
    val currentTime: Long,
    val myExp: Long,
    val pkExp: Long,
) {
    companion object {
        /** The PK of [res] seen from anchor [selfUid]; null when [selfUid] is not one of its sides. */
        fun create(selfUid: Long, res: LivePkInfo.LivePkInfoRes): PkInfoVo? {
            val self = res.usersList.firstOrNull { it.uid == selfUid } ?: return null
            val other = res.usersList.firstOrNull { it.uid != selfUid }
            return PkInfoVo(res.pkId, res.pkStatus, res.pkEndTime, res.pkShowEndTime, res.currentTime, self.exp, other?.exp ?: 0L)
        }

        @OptIn(ExperimentalContracts::class)
        fun isLegal(vo: PkInfoVo?): Boolean {
            contract { returns(true) implies (vo != null) }
            return vo != null && !vo.pkId.isNullOrBlank()
        }
    }
}
