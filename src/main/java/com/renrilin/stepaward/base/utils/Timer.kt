package com.renrilin.stepaward.base.utils

object Timer {
    /** Whether more than duration milliseconds have passed since the given moment. */
    @JvmStatic
    fun isExpired(since: Long, duration: Long): Boolean = System.currentTimeMillis() - since > duration
}
