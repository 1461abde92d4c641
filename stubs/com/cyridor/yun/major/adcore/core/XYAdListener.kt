/* Stand-in for the XY ad SDK's ad listener (the SDK isn't served). */
package com.cyridor.yun.major.adcore.core

interface XYAdListener {
    fun onAdLoaded()

    fun onAdFailed(message: String)

    fun onAdShowed()

    fun onAdShowFailed(code: Int, message: String)

    fun onAdClosed()
}
