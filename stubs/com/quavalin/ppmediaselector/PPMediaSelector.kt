/*
 * Stand-in for the maker's media picker module (com.quavalin.ppmediaselector), which no registry
 * serves. The system's picker (ACTION_GET_CONTENT) does the choosing, so the picker grid's own
 * look (theme, span count, order numbers) and its camera tile are not offered; the types, the
 * filters and the number of items are. Picked items are copied into the app's cache, and the
 * listener gets their content uris and the copies' paths.
 */
package com.quavalin.ppmediaselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import com.quavalin.ppmediaselector.filter.Filter
import com.quavalin.ppmediaselector.internal.entity.CaptureStrategy
import com.quavalin.ppmediaselector.internal.entity.Item
import java.io.File

class PPMediaSelector private constructor(private val fragment: Fragment) {

    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean, showSingleMediaType: Boolean) =
        SelectionCreator(fragment, mimeTypes)

    companion object {
        @JvmStatic
        fun from(fragment: Fragment) = PPMediaSelector(fragment)
    }
}

class SelectionCreator internal constructor(private val fragment: Fragment, private val mimeTypes: Set<MimeType>) {
    private val filters = ArrayList<Filter>()
    private var maxSelectable = 1

    fun theme(@StyleRes theme: Int) = this

    fun addFilter(filter: Filter) = apply { filters.add(filter) }

    fun capture(enable: Boolean) = this

    fun captureStrategy(strategy: CaptureStrategy) = this

    fun spanCount(spanCount: Int) = this

    fun maxSelectable(max: Int) = apply { maxSelectable = max }

    fun countable(countable: Boolean) = this

    fun select(listener: SelectionListener) {
        val names = mimeTypes.map { it.mimeTypeName }.toTypedArray()
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (names.size == 1) names[0] else "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, names)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
        val picker = SelectionFragment()
        picker.onResult = { data -> deliver(picker.requireContext(), data, listener) }
        fragment.childFragmentManager.beginTransaction().add(picker, SelectionFragment.TAG).commitNow()
        picker.startActivityForResult(intent, SelectionFragment.REQUEST_CODE)
    }

    private fun deliver(context: Context, data: Intent?, listener: SelectionListener) {
        val picked = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data?.data)
        val uris = picked.filter { accept(context, it) }.take(maxSelectable)
        if (uris.isEmpty()) {
            listener.onSelectCanceled()
            return
        }
        listener.onSelectSucceeded(uris, uris.map { copyToCache(context, it) })
    }

    /**
     * Refuses a type not asked for, and an item a filter for its type refuses (the reason is
     * shown).
     */
    private fun accept(context: Context, uri: Uri): Boolean {
        val mimeType = typeOf(context, uri)
        val type = MimeType.of(mimeType)
        if (type == null || type !in mimeTypes) return false
        val item = Item(uri, mimeType, if (mimeType?.startsWith("video/") == true) duration(context, uri) else 0)
        for (filter in filters.filter { type in it.constraintTypes() }) {
            val cause = filter.filter(context, item) ?: continue
            Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun typeOf(context: Context, uri: Uri): String? = context.contentResolver.getType(uri)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))

    private fun duration(context: Context, uri: Uri): Long = MediaMetadataRetriever().run {
        try {
            setDataSource(context, uri)
            extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
        } catch (e: RuntimeException) {
            0
        } finally {
            release()
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(typeOf(context, uri))
        val dir = File(context.cacheDir, "media_selector").apply { mkdirs() }
        val file = File(dir, "${System.nanoTime()}.${extension ?: "bin"}")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }
}

/**
 * Holds the pick while the system picker is open and takes its result; it removes itself then.
 */
class SelectionFragment : Fragment() {
    internal var onResult: ((Intent?) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult?.invoke(if (resultCode == Activity.RESULT_OK) data else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker whose screen was recreated has lost its listener.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        const val TAG = "PPMediaSelector"
        const val REQUEST_CODE = 0x5e1
    }
}
