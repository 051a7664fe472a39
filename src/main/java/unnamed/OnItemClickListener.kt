package unnamed

import android.view.View

/**
 * Told of a tap on a list row or one of its child views, with the row's item and position.
 */
interface OnItemClickListener<T> {
    fun onItemClick(v: View, t: T, i: Int)
}
