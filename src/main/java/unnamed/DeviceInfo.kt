package unnamed

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils

object DeviceInfo {
    /** Whether this device is of the given brand and its model starts with the given one. */
    @JvmStatic
    fun matches(brand: String, model: String): Boolean =
        Build.BRAND.equals(brand, ignoreCase = true) && Build.MODEL.startsWith(model, ignoreCase = true)

    @JvmStatic
    fun getDeviceId(): String = DeviceUtils.getAndroidID()
}
