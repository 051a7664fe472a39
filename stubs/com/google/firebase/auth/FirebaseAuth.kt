// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not on Maven Central and
// needs Google services): it signs nobody in; every sign-in task fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface AuthResult

open class AuthCredential(val provider: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com")
}

class FirebaseAuth private constructor() {
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult?> =
        Tasks.forException(IllegalStateException("Firebase Auth is not available: ${credential.provider} sign-in refused"))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
