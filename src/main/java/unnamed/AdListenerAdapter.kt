/*
 * Gives each ad SDK callback an empty body so subclasses override only what they need; a show
 * failure's code and message arrive as one AdErrorInfo.
 */
package unnamed

import com.cyridor.yun.major.adcore.core.XYAdListener

/** The ad SDK's listener with every callback optional. */
open class AdListenerAdapter : XYAdListener {
    override fun onAdLoaded() {}

    override fun onAdFailed(message: String) {}

    override fun onAdShowed() {}

    override fun onAdShowFailed(code: Int, message: String) = onAdShowFailed(AdErrorInfo(code, message))

    open fun onAdShowFailed(error: AdErrorInfo) {}

    override fun onAdClosed() {}
}
