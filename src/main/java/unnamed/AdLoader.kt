/*
 * Builds an ad handler for one position and wires its five ad events to five lambdas, so callers
 * need no listener class of their own.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler

object AdLoader {
    /** An ad handler for the position, showing in the container if one is given; load() is left to the caller. */
    @JvmStatic
    fun load(
        activity: Activity,
        position: String,
        container: ViewGroup?,
        onLoaded: () -> Unit,
        onClosed: () -> Unit,
        onLoadFailed: (String) -> Unit,
        onShown: () -> Unit,
        onShowFailed: () -> Unit
    ): XYAdHandler {
        // The container, null when none is given, is set on the request before the handler is
        // built.
        val handler = XYAdHandler(activity, XYAdRequest(position).apply { this.container = container })
        handler.oooOoO0O(object : AdListenerAdapter() {
            override fun onAdLoaded() = onLoaded()
            override fun onAdFailed(message: String) = onLoadFailed(message)
            override fun onAdShowed() = onShown()
            // The code and message are dropped here; only load failures pass their text on.
            override fun onAdShowFailed(error: AdErrorInfo) = onShowFailed()
            override fun onAdClosed() = onClosed()
        })
        return handler
    }
}
