/*
 * Adapter base where every item inflates the single layout a subclass returns from getLayoutResId.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class SingleLayoutAdapter<T> : BaseRecyclerAdapter<T, BaseViewHolder>() {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Ignores viewType, so all holders wrap that same inflated layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(inflateItemView(parent, getLayoutResId()))
    }
}
