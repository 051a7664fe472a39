/*
 * Runs Google sign-in, then trades the chosen account's ID token for a Firebase credential and
 * signs in with it. The caller sets a listener, calls startSignIn, and passes the returned intent
 * data to handleSignInResult from the activity's result callback. When the Firebase task
 * completes, it reports success or error through that listener. The request code lives in the
 * companion, so every helper shares it.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cig.log.PPLog
import com.cuteupro.videochat.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

class GoogleSignInHelper(private val activity: FragmentActivity) {

    interface SignInListener {
        fun onSuccess(account: GoogleSignInAccount?)
        fun onError()
        fun onCancel()
    }

    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
    private val googleClient: GoogleSignInClient
    private var listener: SignInListener? = null

    /**
     * Asks for an ID token for the web client ID in resources, which the Firebase credential needs
     * later, and also for the email.
     */
    init {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleClient = GoogleSignIn.getClient(activity, options)
    }

    fun startSignIn() {
        val intent = googleClient.signInIntent
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * A null intent is reported as a cancel. An ApiException or any other throwable while reading
     * the account is logged and reported as an error.
     */
    fun handleSignInResult(data: Intent?) {
        if (data == null) {
            listener?.onCancel()
            return
        }

        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                auth.signInWithCredential(credential)
                    .addOnCompleteListener { t -> onSignInComplete(this, account, t) }
            }
        } catch (ex: Throwable) {
            PPLog.e(GoogleSignInHelper::class.java.simpleName, ex.toString())
            listener?.onError()
        }
    }

    fun setSignInListener(listener: SignInListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Receives the Google account that began the Firebase call, not the Firebase user, and
         * passes it on only when the task succeeded.
         */
        private fun onSignInComplete(
            helper: GoogleSignInHelper, account: GoogleSignInAccount?, t: Task<AuthResult?>
        ) {
            if (t.isSuccessful) {
                helper.listener?.onSuccess(account)
            } else {
                helper.listener?.onError()
            }
        }

        /**
         * Must match the code checked before handleSignInResult is called, and changing it affects
         * every instance.
         */
        private var requestCode = 0x1111

        fun getRequestCode(): Int {
            return requestCode
        }

        fun setRequestCode(code: Int) {
            this.requestCode = code
        }
    }
}
