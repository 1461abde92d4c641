/*
 * Builds the scan camera screen in code, binds a back-camera preview to this activity's lifecycle
 * once CameraX's provider is ready, and on a shutter tap saves the frame the preview is showing
 * and routes to the crop screen. The picture is read back from the PreviewView itself, so the
 * saved image has the preview's size, not the sensor's.
 */
package com.image.scanner

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File

/** The scan camera: the preview for the scan type asked for, and a shutter that hands the picture to the crop screen. */
class ScanCameraActivity : AppCompatActivity() {
    lateinit var previewView: PreviewView
    lateinit var shutter: TextView
    private lateinit var scanType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanType = intent.getStringExtra("scanType").orEmpty()
        previewView = PreviewView(this)
        shutter = TextView(this).apply {
            text = getString(R.string.take_picture)
            setPadding(48, 32, 48, 32)
            setOnClickListener { takePicture() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = scanType; setPadding(48, 32, 48, 32) })
            // Height 0 with weight 1 gives the preview all the height the label and shutter leave.
            addView(previewView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(shutter)
        })
        val future = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread after the future completes, so get() does not
        // block.
        future.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            future.get().bindToLifecycle(this, CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(), preview)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePicture() {
        // The bitmap is null until the preview has shown a frame; a tap then does nothing.
        val frame = previewView.bitmap ?: return
        val file = File(cacheDir, "scan_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Sizes go as strings; "fit" makes the crop screen use FIT_CENTER.
        ARouter.getInstance().build("/scanner/ScanCropActivity")
            .withString("mPath", file.path)
            .withString("mWidth", frame.width.toString())
            .withString("mHeight", frame.height.toString())
            .withString("mScaleType", "fit")
            .withString("scanTypeText", scanType)
            .navigation(this)
    }
}
