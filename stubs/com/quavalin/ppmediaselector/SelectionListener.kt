/*
 * Stand-in for the maker's media picker module (com.quavalin.ppmediaselector), which no registry
 * serves: told of the picked media (content uris, and paths of local copies) or of a cancel.
 */
package com.quavalin.ppmediaselector

import android.net.Uri

interface SelectionListener {
    fun onSelectSucceeded(mUris: List<Uri>?, mPaths: List<String>?)

    fun onSelectCanceled()
}
