package com.renrilin.stepaward.base.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Timer {
    /** Whether more than duration milliseconds have passed since the given moment. */
    @JvmStatic
    fun isExpired(since: Long, duration: Long): Boolean = System.currentTimeMillis() - since > duration

    /** Counts down from count to 1, a tick a second, in the scope; onCancel when the scope ends first. */
    fun start(
        count: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onCancel: () -> Unit
    ): Job = scope.launch {
        onStart()
        try {
            for (tick in count downTo 1) {
                onTick(tick)
                delay(1000)
            }
        } catch (e: CancellationException) {
            onCancel()
            throw e
        }
        onFinish()
    }
}
