/*
 * Shows a back-camera preview and runs a throttled stream of frames through the ML Kit Chinese
 * text recognizer until a text block containing "福" is found. The analyzer has no reference to the
 * activity, so a match travels through the "getFuSuccess" EventBus event to observeEvents, which
 * tracks it once and finishes the page. setupView creates the single-thread executor first, then
 * starts the camera either at once or after the permission guide reports success. startCamera
 * binds preview and analysis to this activity's lifecycle, and onDestroy releases the recognizer
 * and shuts the executor down.
 */
package com.image.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.image.scanner.databinding.ActivityTextAnalysisBinding
import org.json.JSONException
import unnamed.DebugConfig
import unnamed.EventBus
import unnamed.EventTracker2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Route(path = "/scanner/TextAnalysisAct")
class TextAnalysisAct : AbstractActivity<ActivityTextAnalysisBinding>() {

    /**
     * The event is the only route from the recognizer callbacks back to this activity, because
     * onTextRecognized lives in a companion with no activity reference.
     */
    override fun observeEvents() {

        EventBus.observe(
            "getFuSuccess", this
        ) { success ->
            onFuSuccess(success) }
    }

    /**
     * Several frames, or several blocks in one frame, can post the event before finish takes
     * effect. The flag makes tracking and finish run only on the first event, and the posted value
     * is not read.
     */
    private fun onFuSuccess(success: Int?) {
        if (!hasSucceeded) {
            hasSucceeded = true
            EventTracker2.track("getFuSuccess", "success")
            finish()
        }
    }

    /**
     * Set once and never reset, so it lasts for this activity instance.
     */
    private var hasSucceeded = false

    /**
     * Created in setupView before startCamera can run, because the camera listener dereferences it
     * with !!. It is shut down and cleared in onDestroy.
     */
    private var analysisExecutor: ExecutorService? = null
    /**
     * One analyzer lives for the whole activity, so its throttle timestamp and recognizer are
     * shared by every frame, and onDestroy closes it.
     */
    private val fuAnalyzer = FuCharacterAnalyzer()
    internal class FuCharacterAnalyzer : ImageAnalysis.Analyzer {

        // 控制分析频率
        private var lastAnalysisTime = 0L
        // A frame is analyzed only if more than 300 ms have passed since the last analysis began.
        // For example, with the last analysis at 1000, a frame at 1250 gives 250 and is dropped,
        // while one at 1301 gives 301 and is analyzed.
        private val minIntervalMs = 300L

        private var frameTime = System.currentTimeMillis()

        // 中文识别
        private val recognizer = TextRecognition.getClient(
            ChineseTextRecognizerOptions.Builder().build()
        )

        // Each path either closes the frame here or hands it to recognizeText to close. CameraX
        // delivers no new frames while one stays open.
        @OptIn(ExperimentalGetImage::class)
        override fun analyze(imageProxy: ImageProxy) {
            frameTime = System.currentTimeMillis()
            if (frameTime - lastAnalysisTime > minIntervalMs) {
                // The timestamp is taken before recognition starts, so the interval runs from the
                // start of the previous analysis, not its end.
                lastAnalysisTime = System.currentTimeMillis()

                try {
                    recognizeText(imageProxy) // 识别结束后关闭，才能接收新帧
                } catch (e: Exception) {
                    imageProxy.close()
                }
            } else {
                imageProxy.close() // 间隔内的帧直接丢弃
            }
        }


        // Passes the frame's rotation so the recognizer sees upright text. process is
        // asynchronous: this returns at once and the frame stays open until the complete listener
        // fires, while the keep-only-latest strategy replaces waiting frames with newer ones.
        fun recognizeText(imageProxy: ImageProxy) {
            var image: InputImage? = null
            val mediaImage = imageProxy.image
            if (mediaImage != null) {
                image = InputImage.fromMediaImage(
                    mediaImage,
                    imageProxy.imageInfo.rotationDegrees
                )
            }
            if (image != null) {
                recognizer.process(image)
                    .addOnSuccessListener { visionText ->
                        onTextRecognized(visionText)
                    }
                    .addOnFailureListener { e ->
                        onRecognitionFailure(e)
                    }
                    .addOnCompleteListener { imageProxy.close() }
            } else {
                // A proxy with no media image cannot be recognized, so it is released straight
                // away.
                imageProxy.close()
            }
        }

        // Releases the recognizer's resources. It is called from onDestroy, after which the
        // analyzer cannot process frames.
        fun close() = recognizer.close()


        private companion object {
            // One event is posted per matching block, so a frame with three blocks containing "福"
            // posts three events, and onFuSuccess handles only the first.
            private fun onTextRecognized(visionText: Text) {
                for (block in visionText.textBlocks) {
                    if (DebugConfig.isDebug()) {
                        if (block.text != null) {
                            "scan 找到:  " + block.text
                        }
                    }
                    val blockText = block.text
                    if (blockText.contains("福")) {
                        EventBus.post(
                                /* target = */ "getFuSuccess",
                                /* result = */ 1
                        )
                    }
                }
            }

            // A failure is not acted on, and the frame is still closed by the complete listener,
            // so analysis continues with later frames.
            private fun onRecognitionFailure(e: Exception) {
                DebugConfig.isDebug()
            }
        }
    }
    override fun inflateBinding(inflater: LayoutInflater): ActivityTextAnalysisBinding {
        return ActivityTextAnalysisBinding.inflate(inflater)
    }

    private var imageAnalysis: ImageAnalysis? = null
    /**
     * The executor must exist before either camera start path runs, since both end up in
     * startCamera's listener.
     */
    override fun setupView() {
        analysisExecutor = Executors.newSingleThreadExecutor()

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            // The guide callback starts the camera only when it reports success. The granted and
            // denied values are not read.
            PermissionGuideActivity.start(this,
                "AR 扫福功能需要用到以下权限\n" +
                        "摄像头权限说明\n" +
                        "权限名称：摄像头\n" +
                        "服务功能：用于 AR 扫福识别、拍摄福字场景\n" +
                        "用途：当您使用 AR 扫福时，调用摄像头扫描福字图案，通过图像识别福字，仅在主动扫福时临时使用，不后台留存画面", { success, granted, denied ->
                    if (success) {
                        try {
                            startCamera()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }, Manifest.permission.CAMERA)
        }


        binding.backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * The provider arrives through a future whose listener runs on the main thread. Rotation comes
     * from the preview view's display, or from the window's default display when the view has no
     * display yet.
     */
    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val viewFinderRotation =
                    if (binding.previewView.display != null) binding.previewView.display.rotation
                    else windowManager.defaultDisplay.rotation

                // CameraX: 预览 + 实时分析
                val preview = Preview.Builder().setTargetRotation(viewFinderRotation).build()
                // 构建分析器
                imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST) // 防止堆积
                    .build()
                // A single-thread executor means analyze calls run one after another, never at the
                // same time.
                imageAnalysis?.setAnalyzer(analysisExecutor!!, fuAnalyzer)


                // Uses the back lens, and the camera is bound to this activity, so it stops and
                // starts with the activity's lifecycle.
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()

                // 绑定生命周期
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageAnalysis
                )

                // 设置预览视图
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            } catch (e: Exception) {
                // Any failure in getting the provider or binding the use cases is only printed,
                // leaving no preview or analysis.
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(this))

    }

    /**
     * Closing the recognizer and shutting down the executor end analysis work for this page.
     */
    override fun onDestroy() {
        super.onDestroy()
        fuAnalyzer.close()
        analysisExecutor?.shutdown()
        analysisExecutor = null
    }
}
