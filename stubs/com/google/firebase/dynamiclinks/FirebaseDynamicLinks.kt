// Stands for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), not served by
// Maven Central and needing Google services: no dynamic link is ever found here.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PendingDynamicLinkData(val link: Uri?)

class FirebaseDynamicLinks private constructor() {
    /** Completes with null: there is no dynamic-link service to resolve the intent against. */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
