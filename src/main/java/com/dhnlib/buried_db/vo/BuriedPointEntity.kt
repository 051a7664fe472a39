package com.dhnlib.buried_db.vo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored batch of buried-point events: [buriedjson] is the JSON list of events, [dbTime] the
 * time it was stored, which also keys the row (BuriedPointDao deletes by it).
 */
@Entity(tableName = "tb_buried")
class BuriedPointEntity {
    @PrimaryKey
    var dbTime: Long = 0
    var buriedjson: String = ""
}
