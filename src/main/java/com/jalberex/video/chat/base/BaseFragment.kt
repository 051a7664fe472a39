package com.jalberex.video.chat.base

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The app's fragments: injected from the app's graph when it binds them. A page is shown in its
 * activity's content; the same class shown with show() is a dialog.
 */
abstract class BaseFragment : DialogFragment() {

    override fun onAttach(context: Context) {
        (context.applicationContext as? HasAndroidInjector)?.androidInjector()
            ?.let { (it as? DispatchingAndroidInjector<Any>)?.maybeInject(this) }
        super.onAttach(context)
    }
}
