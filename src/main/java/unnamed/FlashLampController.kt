/*
 * Turns the torch on or off through Camera2 torch mode, looking up the flash camera afresh on each
 * call; with none, both toggles do nothing, and isSupported also needs the system's flash feature.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.blankj.utilcode.util.Utils

/** The flashlight: the torch of the first camera that has a flash. */
object FlashLampController {
    /**
     * A getter, so the manager is fetched on each use instead of held.
     */
    private val cameraManager: CameraManager
        get() = Utils.getApp().getSystemService(Context.CAMERA_SERVICE) as CameraManager

    private fun flashCamera(): String? = cameraManager.cameraIdList.firstOrNull {
        cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
    }

    fun isSupported(): Boolean =
        Utils.getApp().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && flashCamera() != null

    fun turnOn() = flashCamera()?.let { cameraManager.setTorchMode(it, true) }

    fun turnOff() = flashCamera()?.let { cameraManager.setTorchMode(it, false) }
}
