package unnamed

/** Hears how hard the phone is being moved. */
interface AccelerationListener {
    fun init()

    fun onAccelerationChanged(acceleration: Double)

    fun setShakeThreshold(threshold: Long)
}
