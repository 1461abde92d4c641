/*
 * Turns acceleration readings into shake events: a reading at or above the threshold, at least
 * 1500 ms after the last accepted shake, triggers two event reports and a vibration. The vibrator
 * is looked up lazily on first use.
 */
package com.renrilin.stepaward.base.shake.listener

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.blankj.utilcode.util.Utils
import unnamed.AccelerationListener
import unnamed.EventReporter
import unnamed.EventTracker2
import unnamed.StringDecoder

class ShakeAccelerometer : AccelerationListener {

    private var shakeThreshold: Long = 1500
    private val shakeInterval: Long = 1500
    private var lastShakeTime: Long = 0

    private val vibratorLazy = lazy {
        Utils.getApp().getSystemService(StringDecoder.decode("")) as Vibrator
    }

    fun getVibrator(): Vibrator {
        return vibratorLazy.value
    }

    override fun init() {

    }

    override fun onAccelerationChanged(acceleration: Double) {
        if (acceleration >= shakeThreshold) {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore shakes that come within the interval of the last accepted one
            if (currentTimeMillis - lastShakeTime >= shakeInterval) {
                EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
                EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""))
                vibrate()
                // Set only on acceptance, so rejected readings never extend the wait: shakes 1000
                // and 1600 ms after an accepted one give one event.
                lastShakeTime = currentTimeMillis
            }
        }
    }

    override fun setShakeThreshold(threshold: Long) {
        shakeThreshold = threshold
    }

    fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Three segments, 75/150/75 ms at amplitudes 64/255/64; repeat -1 plays once.
            getVibrator()?.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(75, 150, 75),
                    intArrayOf(64, 255, 64),
                    -1
                )
            )
        } else {
            // Older platforms only take a single 300 ms duration.
            getVibrator()?.vibrate(300)
        }
    }

}
