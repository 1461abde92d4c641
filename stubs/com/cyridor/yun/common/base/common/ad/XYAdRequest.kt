/*
 * Stand-in for the XY ad SDK's ad request (the SDK isn't served): the ad position, and the view
 * the ad shows in, if any.
 */
package com.cyridor.yun.common.base.common.ad

import android.view.ViewGroup

class XYAdRequest(val position: String) {
    var container: ViewGroup? = null
}
