package com.renrilin.stepaward.business.net.bean.abtest

/** Whether the "mine" page shows pop-ups, and how many. */
class ABTestMyViewPopUpsInfo {
    var isPopUps: Boolean = false
    var num: Int = 0
}
