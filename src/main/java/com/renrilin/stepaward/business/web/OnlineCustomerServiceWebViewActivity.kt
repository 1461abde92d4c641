/*
 * Builds a web page screen in code: an optional title label over a JavaScript-enabled WebView that
 * takes the remaining height and loads the URL extra. start packs the URL and title into the
 * extras this onCreate reads.
 */
package com.renrilin.stepaward.business.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A web page screen, with its title above the page when one is given. */
class OnlineCustomerServiceWebViewActivity : AppCompatActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply { settings.javaScriptEnabled = true }
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // An empty or missing title adds no label, so the page gets the full height.
            if (title.isNotEmpty()) addView(TextView(context).apply { text = title; setPadding(32, 24, 32, 24) })
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        /**
         * JvmOverloads gives Java callers a start without the title, which is then empty.
         */
        @JvmOverloads
        fun start(context: Context, url: String, title: String = "") {
            val intent = Intent(context, OnlineCustomerServiceWebViewActivity::class.java)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
            // Without an activity's task, startActivity needs FLAG_ACTIVITY_NEW_TASK or Android
            // throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
