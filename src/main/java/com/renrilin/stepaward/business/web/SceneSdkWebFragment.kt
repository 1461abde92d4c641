package com.renrilin.stepaward.business.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrilin.stepaward.base.fragment.BaseFragment
import unnamed.StringDecoder
import unnamed.WebJsBridge
import wendu.dsbridge.DWebView

/** A web tab page: shows the URL that the main page put in its arguments, with the app's JS bridge. */
open class SceneSdkWebFragment : BaseFragment() {
    lateinit var webView: DWebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = DWebView(inflater.context)
        webView.addJavascriptObject(WebJsBridge(requireActivity(), webView), null)
        return webView
    }

    override fun initData() {
        val url = arguments?.getString(StringDecoder.decode(""))
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
    }
}
