/*
 * Controls the device flash through a process-wide singleton. init stores a context and fetches a
 * CameraManager; turnOnFlash and turnOffFlash then switch the torch through
 * CameraManager.setTorchMode on API 23 and up, or through the legacy Camera preview below that.
 * The flashOn flag records the last completed switch and makes repeated on or off calls return
 * early. startFlash runs a blinking sequence as a flow launched in GlobalScope and keeps it in
 * job, so a new sequence or cancelJob stops the previous one. init must run first, because context
 * is lateinit.
 */
package com.renrilin.stepaward.base.utils.flash

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import unnamed.StringDecoder

@SuppressLint("StaticFieldLeak")
object FlashUtils {
    lateinit var context: Context
    private var cameraManager: CameraManager? = null
    /**
     * Assigned only by turnOnFlash on the legacy path, and read by turnOffFlash on that same path,
     * so it must have been opened first.
     */
    lateinit var camera: Camera
    var flashOn: Boolean = false

    private var job: Job? = null

    // Toggles the flash once per emitted index, waiting delayMillis after each toggle.
    fun startFlash(total: Int, delayMillis: Long) {
        // Cancels any running sequence so two flows never toggle the flash at the same time.
        cancelJob()

        job = flow {
            // The range is inclusive, so total = 3 emits 0, 1, 2 and 3 and toggles the flash four
            // times.
            for (index in 0..total) {
                emit(index)
                delay(delayMillis)
            }
        }.flowOn(Dispatchers.IO)
            .catch { exception ->
                // Do nothing
            }
            .onCompletion { throwable ->
                if (throwable !is CancellationException) {
                    // After normal completion or a caught error the flash is left off and the job
                    // is cleared; after cancellation the flash state is left as it is.
                    turnOffFlash()
                    cancelJob()
                }
            }
            .onEach {
                if (isFlashOn()) {
                    turnOffFlash()
                } else {
                    turnOnFlash()
                }
            }.launchIn(GlobalScope)
    }

    fun init(context: Context) {
        this.context = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keeps a manager that was already fetched or injected through setCameraManager.
            if (cameraManager == null) {
                cameraManager =
                    this.context.getSystemService(StringDecoder.decode("")) as CameraManager
            }
        }
    }

    fun turnOnFlash() {
        if (flashOn) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager?.setTorchMode(StringDecoder.decode(""), true)
            } catch (e: Exception) {
                e.printStackTrace()
                // Returning here leaves flashOn false, so a later call tries again.
                return
            }
        } else {
            val packageManager = context.packageManager
            val features = packageManager.systemAvailableFeatures
            for (f in features) {
                // Opens the camera only when a matching system feature is listed, yet flashOn is
                // still set true when none matches.
                if (StringDecoder.decode("") == f.name) {
                    camera = Camera.open()
                    val parameters = camera.parameters
                    parameters.flashMode = StringDecoder.decode("")
                    camera.parameters = parameters
                    camera.startPreview()
                }
            }
        }
        // success on switch on flash.
        flashOn = true
    }

    fun turnOffFlash() {
        if (!flashOn) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager?.setTorchMode(StringDecoder.decode(""), false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        } else {
            // Uses the camera that turnOnFlash opened on this path.
            camera.stopPreview()
            camera.release()
        }
        // success on switch off flash.
        flashOn = false
    }

    @JvmStatic
    fun isFlashOn(): Boolean {
        return flashOn
    }

    fun setCameraManager(cameraManager: CameraManager?) {
        this.cameraManager = cameraManager
    }

    fun getCameraManager(): CameraManager? {
        return cameraManager
    }

    fun cancelJob() {
        // Clearing the reference after cancel makes a second call do nothing.
        job?.also {
            it.cancel()
            setJob(null)
        }
    }

    fun setJob(job: Job?) {
        this.job = job
    }
}
