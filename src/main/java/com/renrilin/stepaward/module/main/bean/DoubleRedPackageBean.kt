/*
 * Holds a red packet amount, an estimated revenue and a close flag as mutable fields.
 */
package com.renrilin.stepaward.module.main.bean

class DoubleRedPackageBean {

    //当前金额
    var redPacketValue: String = ""

    //当前预估收益
    var ecpm: String = ""

    var close: Boolean = false
}
