package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.blankj.utilcode.util.Utils

object LocationController {
    /** The last known location of the best provider the app may use; nulls without one. */
    @SuppressLint("MissingPermission")
    fun requestLocation(completion: (Double?, Double?) -> Unit) {
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            manager.getProviders(true).asSequence().mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        completion(location?.latitude, location?.longitude)
    }
}
