/*
 * Builds a fullscreen dialog whose content is a horizontal RecyclerView acting as a pager. The
 * dialog is created first so every page's click listener can dismiss it. Each page is a
 * SimpleDraweeView bound to one entry of the given list.
 */
package unnamed

import android.app.Dialog
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.jalberex.video.chat.business.album.vo.AlbumEntity
import com.jalberex.video.chat.business.album.vo.AlbumType

/**
 * Opens album entries full screen, one page each (a video shows its cover); a tap closes it.
 * Only the preview is offered: the album editing screen is not part of this app.
 */
object AlbumNavigator {

    fun Fragment.showAlbum(list: MutableList<AlbumEntity>, isPreview: Boolean = false) {
        // A fragment with no context shows nothing.
        val context = context ?: return
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pages = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Snaps each fling to one whole page, so the horizontal list behaves as a pager.
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // The adapter reads the caller's list directly, so later changes to it are seen
                // only when pages are bound again.
                override fun getItemCount() = list.size

                // Each page fills the dialog, and its click listener dismisses the dialog captured
                // above.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(SimpleDraweeView(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setOnClickListener { dialog.dismiss() }
                    }) {}

                // Only an entry whose type equals AlbumType.VIDEO.type loads its cover; every
                // other type loads its url.
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val entity = list[position]
                    (holder.itemView as SimpleDraweeView).setImageURI(
                        if (entity.type == AlbumType.VIDEO.type) entity.cover else entity.url
                    )
                }
            }
        }
        dialog.setContentView(pages)
        dialog.show()
    }
}
