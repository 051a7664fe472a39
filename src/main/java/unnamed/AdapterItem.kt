/*
 * Contract for one adapter view type: its layout, how it binds, and which items it matches.
 */
package unnamed

import com.lxj.easyadapter.ViewHolder

interface AdapterItem<T> {
    val layoutId: Int

    fun bindView(holder: ViewHolder, t: T, position: Int)

    fun isForViewType(item: T, position: Int): Boolean
}
