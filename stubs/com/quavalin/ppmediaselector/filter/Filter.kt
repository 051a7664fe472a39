/*
 * Stand-in for the maker's media picker module (com.quavalin.ppmediaselector), which no registry
 * serves: a rule that refuses some picked items of the types it names, with the reason shown.
 */
package com.quavalin.ppmediaselector.filter

import android.content.Context
import com.quavalin.ppmediaselector.MimeType
import com.quavalin.ppmediaselector.internal.entity.IncapableCause
import com.quavalin.ppmediaselector.internal.entity.Item

abstract class Filter {
    abstract fun constraintTypes(): Set<MimeType>

    abstract fun filter(context: Context, item: Item): IncapableCause?
}
