package com.renrilin.stepaward.business.net.bean.account

/** One module's switch from the server: the function it runs, its ad and how often. */
class PlaqueConfig {
    var functionType: Int = 0
    var moduleType: Int = 0
    var adId: String = ""
    var maxNum: Int = 0
}
