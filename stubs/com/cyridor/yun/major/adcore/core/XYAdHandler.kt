/*
 * Stand-in for the XY ad SDK's ad handler (the SDK isn't served; ads aren't rebuilt). Under the
 * SDK's names: oooOoO0O sets the listener, oO0oOOoo loads, o0o00OoO shows, o000OoOo destroys.
 * An ad loads on the main thread's next turn; showing one puts a plain "Ad" view in the request's
 * container, or, with no container, shows and is closed at once. A test can make loads or shows fail.
 */
package com.cyridor.yun.major.adcore.core

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyridor.yun.common.base.common.ad.XYAdRequest

class XYAdHandler(private val activity: Activity, private val request: XYAdRequest) {
    private val main = Handler(Looper.getMainLooper())
    private var listener: XYAdListener? = null
    private var loaded = false
    private var adView: View? = null

    fun oooOoO0O(listener: XYAdListener?) {
        this.listener = listener
    }

    fun oO0oOOoo() {
        main.post {
            if (loadFails) {
                listener?.onAdFailed("no ad for ${request.position}")
            } else {
                loaded = true
                listener?.onAdLoaded()
            }
        }
    }

    fun o0o00OoO(activity: Activity?) {
        if (!loaded || showFails || activity == null) {
            listener?.onAdShowFailed(-1, "ad not shown")
            return
        }
        val container = request.container
        if (container != null) {
            adView = TextView(activity).apply {
                text = "Ad"
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.DKGRAY)
            }
            container.addView(adView)
            listener?.onAdShowed()
        } else {
            listener?.onAdShowed()
            main.post { listener?.onAdClosed() }
        }
    }

    fun o000OoOo() {
        adView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        adView = null
        listener = null
        loaded = false
    }

    companion object {
        /** Set by a test: loads answer onAdFailed. */
        @JvmField
        var loadFails = false

        /** Set by a test: shows answer onAdShowFailed. */
        @JvmField
        var showFails = false
    }
}
