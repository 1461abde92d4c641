package unnamed

import android.content.Context

/** The battery's design capacity in mAh, from the system's power profile; 0 when unknown. */
object BatteryScale {
    fun getCapacity(context: Context): Int = try {
        val profile = Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java).newInstance(context)
        (profile.javaClass.getMethod("getBatteryCapacity").invoke(profile) as Double).toInt()
    } catch (e: Exception) {
        0
    }
}
