/*
 * Listens to the accelerometer and the magnetic field sensor and keeps the latest three values of
 * each. On every event it turns both into a rotation matrix and then an azimuth for the callback.
 * register first drops any earlier registration, so only one callback is live at a time, and
 * unregister stops the events.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** The compass: the direction the phone points to, in whole degrees from north. */
object SensorController : SensorEventListener {
    fun interface DirectionCallback {
        fun onDirection(degrees: Int)
    }

    private var manager: SensorManager? = null
    private var callback: DirectionCallback? = null
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)

    fun register(context: Context, callback: DirectionCallback) {
        unregister()
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        this.manager = manager
        this.callback = callback
        manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    fun unregister() {
        manager?.unregisterListener(this)
        manager = null
        callback = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // copyInto keeps only the first three values of each reading.
            Sensor.TYPE_ACCELEROMETER -> event.values.copyInto(gravity, endIndex = 3)
            Sensor.TYPE_MAGNETIC_FIELD -> event.values.copyInto(geomagnetic, endIndex = 3)
        }
        val rotation = FloatArray(9)
        // Until both sensors have reported, one array is still all zeros; getRotationMatrix then
        // returns false and nothing is sent.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return
        val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
        // orientation[0] is the azimuth in radians, from -pi to pi. For example, -90 degrees
        // becomes (-90 + 360) % 360 = 270, and 90 stays 90.
        val degrees = Math.toDegrees(orientation[0].toDouble()).toInt()
        callback?.onDirection((degrees + 360) % 360)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
