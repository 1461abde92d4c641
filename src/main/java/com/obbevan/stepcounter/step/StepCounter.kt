/*
 * Turns readings of the cumulative step-counter sensor into a count kept in the preference store,
 * so getTodaySteps reads storage, not the sensor. init registers at most once while the registered
 * flag holds, and onStepShake drops the listener before registering again. The base each reading
 * is measured from is stored under a key ending in AdNotifier.getKey(), so a new key starts a new
 * base.
 */
package com.obbevan.stepcounter.step

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.blankj.utilcode.util.Utils
import unnamed.AdNotifier
import unnamed.PreferenceStore

/**
 * Counts today's steps from Android's step-counter sensor, which counts from the last boot: the
 * first reading of a day is kept as that day's base.
 */
class StepCounter private constructor(private val context: Context) : SensorEventListener {
    private var registered = false

    fun init() {
        if (registered) return
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without the sensor, registered stays false and nothing is counted.
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        registered = manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    /** Starts counting again, as after the step permission was given. */
    fun onStepShake() {
        if (registered) {
            (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
            registered = false
        }
        init()
    }

    fun getTodaySteps(): Int = PreferenceStore.getInt(STEPS_KEY)

    override fun onSensorChanged(event: SensorEvent) {
        val total = event.values[0].toInt()
        val baseKey = BASE_KEY + AdNotifier.getKey()
        // A missing base, seen through the -1 default, or a total below the base, as after a
        // reboot resets the sensor, makes this reading the base. Example: base 5000, reboot, total
        // 30 gives base 30 and 0 steps.
        if (PreferenceStore.getInt(baseKey, -1) < 0 || total < PreferenceStore.getInt(baseKey)) {
            PreferenceStore.putInt(baseKey, total)
        }
        PreferenceStore.putInt(STEPS_KEY, total - PreferenceStore.getInt(baseKey))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        private const val BASE_KEY = "step_base_"
        private const val STEPS_KEY = "step_today"

        @SuppressLint("StaticFieldLeak")
        private var instance: StepCounter? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): StepCounter =
            instance ?: StepCounter((context ?: Utils.getApp()).applicationContext).also { instance = it }
    }
}
