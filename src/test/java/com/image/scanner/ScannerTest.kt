/*
 * These Robolectric tests cover the scan flow. A scan request from the page opens the camera
 * screen or the permission guide, the camera's picture goes on to the crop screen, and the AR
 * screen finishes on a picture with 福 but stays open on a plain one. Tests pick their camera
 * picture by pointing the camera_frames_file property at a file, and tearDown clears that setting
 * after each test.
 */
package com.image.scanner

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.camera.core.FrameImage
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.renrilin.stepaward.module.dialog.newUser.redpacket.ResultActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import unnamed.ScanSceneInterface
import unnamed.SharedPrefsHelper
import unnamed.TestSupport
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.clearPreferences()
        TestSupport.routeFromThisApp()
    }

    @After
    fun tearDown() = TestSupport.clearSettings("camera_frames_file")

    /**
     * The relative path is resolved here against the working directory.
     */
    private fun frames(name: String) = System.setProperty("camera_frames_file", File("src/test/resources/scan/$name").absolutePath)

    /**
     * Starts a scan as the page would, with a ResultActivity in front. A null scanType leaves the
     * key out of the JSON, while "" sends it empty.
     */
    private fun scan(scanType: String?) {
        val top = Robolectric.buildActivity(ResultActivity::class.java).setup().get()
        ScanSceneInterface().scheduleScan(JSONObject().apply { if (scanType != null) put("scanType", scanType) })
        TestSupport.waitMain { true }
        shadowOf(top)
    }

    @Test
    fun scanWithTheCameraPermissionOpensTheCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        scan("word")
        // nextStartedActivity removes the intent it returns, so each check sees only the next
        // start.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ScanCameraActivity::class.java.name, started.component!!.className)
        assertEquals("word", started.getStringExtra("scanType"))
    }

    @Test
    fun scanWithoutThePermissionGuidesOnceThenNoMore() {
        scan(null)
        scan("")
        assertNull("no scan type: nothing", shadowOf(app).nextStartedActivity)
        scan("word")
        val guide = shadowOf(app).nextStartedActivity
        assertEquals(PermissionGuideActivity::class.java.name, guide.component!!.className)
        Robolectric.buildActivity(PermissionGuideActivity::class.java, guide).setup().get()
            .onRequestPermissionsResult(4097, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(-1, -1))
        // The refusal is remembered under this key in SharedPrefsHelper's store, and the last scan
        // below must then start no guide.
        assertTrue(SharedPrefsHelper.getBoolean("SceneWebInterfaceImpl"))
        // Drops the starts queued so far, so the final check sees only what the last scan starts.
        shadowOf(app).clearNextStartedActivities()
        scan("word")
        assertNull("denied before: a toast, no guide", shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theCamerasPictureReachesTheCropScreen() {
        frames("fu.png")
        val controller = Robolectric.buildActivity(ScanCameraActivity::class.java, Intent().putExtra("scanType", "word")).setup()
        val camera = controller.get()
        // The shutter is pressed only once the preview shows a picture, so the capture has a frame
        // to take.
        TestSupport.waitMain { camera.previewView.bitmap != null }
        camera.shutter.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ScanCropActivity::class.java.name, started.component!!.className)
        assertEquals("160", started.getStringExtra("mWidth"))
        val crop = Robolectric.buildActivity(ScanCropActivity::class.java, started).setup().get()
        assertNotNull(crop.picture.drawable)
        controller.destroy()
    }

    /**
     * Counts EventTracker log lines that begin with getFuSuccess; the AR tests check this number.
     */
    private fun tracked() = ShadowLog.getLogsForTag("EventTracker").count { it.msg.startsWith("getFuSuccess") }

    @Test
    fun arScanFinishesOnceItSeesFu() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        frames("fu.png")
        val controller = Robolectric.buildActivity(TextAnalysisAct::class.java).setup()
        TestSupport.waitMain(30) { controller.get().isFinishing }
        controller.destroy()
        // Gives recognitions still running at finish time a chance to end and log, so a second
        // track would show in the count.
        Thread.sleep(2000)
        TestSupport.waitMain { true }
        assertEquals("frames still in the OCR after the first 福 track nothing", 1, tracked())
    }

    @Test
    fun aFrameStaysOpenUntilItsRecognitionEnds() {
        var closed = false
        // This frame records its close, so the test can see when the analyzer lets go of it.
        val frame = object : ImageProxy {
            override fun getImage() = FrameImage(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888))
            override fun getImageInfo() = ImageInfo { 0 }
            override fun close() { closed = true }
        }
        TextAnalysisAct.FuCharacterAnalyzer().analyze(frame)
        // analyze returns before recognition ends, so the frame is still open here and must close
        // later.
        assertFalse("the recognizer still reads it", closed)
        TestSupport.waitMain(30) { closed }
    }

    @Test
    fun arScanStaysOpenWithoutFu() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        frames("plain.png")
        val controller = Robolectric.buildActivity(TextAnalysisAct::class.java).setup()
        val scan = controller.get()
        val end = System.currentTimeMillis() + 4000
        // Keeps the main thread turning for 4000 ms, in 100 ms steps, so plain frames reach the
        // analyzer without any 福 being found.
        while (System.currentTimeMillis() < end) TestSupport.waitMain { true }.also { Thread.sleep(100) }
        assertFalse(scan.isFinishing)
        assertEquals(0, tracked())
        // The back button still has to close the screen.
        scan.binding.backButton.performClick()
        assertTrue(scan.isFinishing)
        controller.destroy()
    }

    @Test
    fun arScanWithoutTheCameraPermissionShowsTheGuide() {
        val controller = Robolectric.buildActivity(TextAnalysisAct::class.java).setup()
        // Without CAMERA granted, the guide starts as soon as the screen is set up.
        assertEquals(PermissionGuideActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        controller.destroy()
    }
}
