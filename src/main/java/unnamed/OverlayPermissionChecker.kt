/*
 * Reports whether the app may draw overlays over other apps, choosing the check by API level. On
 * Android M and later it uses the platform Settings check. On KitKat up to M it reads an app-op
 * through reflection. Below KitKat it always answers true.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.provider.Settings

object OverlayPermissionChecker {

    fun canDrawOverlays(context: Context): Boolean {
        val result: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = Settings.canDrawOverlays(context)
        } else {
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Op code 24 is passed through checkOp, so the answer here is only as good as that
                // reflective call.
                checkOp(context, 24)
            } else {
                true
            }
        }
        return result
    }

    // Calls an AppOpsManager method by reflection; a returned mode of 0 means allowed
    fun checkOp(context: Context, op: Int): Boolean {
        // Starts as false, so any exception in the try block makes the method report the op as not
        // allowed.
        var result = false
        try {
            val manager = context.getSystemService(StringDecoder.decode(""))
                ?: throw NullPointerException(StringDecoder.decode(""))
            val dispatchMethod = AppOpsManager::class.java.getDeclaredMethod(
                StringDecoder.decode(""),
                Int::class.java,
                Int::class.java,
                String::class.java
            )

            // The mode is checked for the calling uid from Binder and this app's package name.
            val invoke = dispatchMethod.invoke(
                manager as AppOpsManager,
                op,
                Binder.getCallingUid(),
                context.packageName
            )
                ?: throw NullPointerException(StringDecoder.decode(""))

            result = (invoke as Int) == AppOpsManager.MODE_ALLOWED
        } catch (ex: Exception) {
            StringDecoder.decode("")
            val stringBuilder = StringBuilder()
            stringBuilder.append(StringDecoder.decode(""))
            stringBuilder.append(ex.message)
        }

        return result
    }

}
