package com.jalberex.video.chat.base

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The app's fragments: injected from the app's graph when it binds them.
 */
abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        (context.applicationContext as? HasAndroidInjector)?.androidInjector()
            ?.let { (it as? DispatchingAndroidInjector<Any>)?.maybeInject(this) }
        super.onAttach(context)
    }
}
