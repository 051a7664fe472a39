package com.jalberex.video.chat.business.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.jalberex.video.chat.base.BaseFragment
import unnamed.ProtocolWebView

/**
 * A web page: a WebView filling the page, loading the url its activity was started with
 * ([KEY_URL]); links open in the same view, a protocol link (the app's scheme) through
 * [ProtocolWebView].
 */
class WebViewFragment : BaseFragment() {

    companion object {
        const val KEY_URL = "url"

        fun newInstance(): WebViewFragment = WebViewFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).also { ProtocolWebView(it, requireActivity().intent?.getStringExtra(KEY_URL), this) }
}
