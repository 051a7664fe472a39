package com.jalberex.video.chat.base

import android.app.ProgressDialog
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.cuteupro.videochat.R
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import unnamed.AppExecutors
import unnamed.LoadState
import unnamed.Resource

/**
 * The app's fragments: injected from the app's graph when it binds them. A page is shown in its
 * activity's content; the same class shown with show() is a dialog.
 */
abstract class BaseFragment : DialogFragment() {

    /** Set when the app's graph injects the fragment. */
    @Inject
    lateinit var appExecutors: AppExecutors

    private var loading: ProgressDialog? = null

    override fun onAttach(context: Context) {
        (context.applicationContext as? HasAndroidInjector)?.androidInjector()
            ?.let { (it as? DispatchingAndroidInjector<Any>)?.maybeInject(this) }
        super.onAttach(context)
    }

    fun showLoading() {
        val dialog = loading ?: ProgressDialog(requireContext()).apply { setCancelable(false) }
        loading = dialog
        dialog.show()
    }

    fun dismissLoading() {
        loading?.dismiss()
    }

    fun hideLoading() = dismissLoading()

    /** A request in flight shows the loading dialog; its end hides it, a failed one with its message. */
    fun handleResource(resource: Resource<*>?) {
        if (resource?.status == LoadState.LOADING) return showLoading()
        dismissLoading()
        if (resource?.status == LoadState.ERROR) Toast.makeText(context ?: return, resource.message, Toast.LENGTH_SHORT).show()
    }

    /** A request the server answered but did not carry out. */
    fun showRequestError() {
        Toast.makeText(context ?: return, R.string.net_error_request_error, Toast.LENGTH_SHORT).show()
    }
}
