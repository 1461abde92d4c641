package com.renrilin.stepaward.business.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.renrilin.stepaward.base.fragment.BaseFragment
import unnamed.StringDecoder

/** A web tab page: shows the URL that the main page put in its arguments. */
open class SceneSdkWebFragment : BaseFragment() {
    lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(inflater.context)
        webView.settings.javaScriptEnabled = true
        return webView
    }

    override fun initData() {
        val url = arguments?.getString(StringDecoder.decode(""))
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
    }
}
