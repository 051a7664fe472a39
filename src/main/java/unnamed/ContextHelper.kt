package unnamed

import android.content.Context

/** Holds the context it was made with. */
class ContextHelper(val context: Context)
