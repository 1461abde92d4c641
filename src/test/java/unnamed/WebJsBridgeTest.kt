/*
 * Robolectric tests of WebJsBridge, driven through the dsBridge interface of the
 * SceneSdkWebFragment that MainActivity shows when local tabs are on. call() invokes the
 * registered "_dsbridge" entry the way page script would, with the arguments under "data" and "cb"
 * as the callback stub, and parses the JSON reply. Synchronous answers come back in the reply's
 * data field; asynchronous ones arrive later as evaluated script "cb(...)" on the WebView's
 * shadow. Setup empties preferences, points base_url at the StubServer, rebinds ARouter to this
 * test's application and turns on local tabs; tearDown clears those properties.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.obbevan.stepcounter.utils.Step
import com.renrilin.stepaward.business.web.SceneSdkWebFragment
import com.renrilin.stepaward.module.dialog.newUser.redpacket.ResultActivity
import com.renrilin.stepaward.module.main.MainActivity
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
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import android.provider.Settings
import wendu.dsbridge.DWebView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebJsBridgeTest {
    private lateinit var activity: MainActivity
    private lateinit var page: SceneSdkWebFragment
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.clearPreferences()
        TestSupport.useServer()
        // Without this, ARouter would keep the first test's Application and route starts would not
        // show up on shadowOf(app).
        TestSupport.routeFromThisApp()
        System.setProperty("local_tabs", "true")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fragments are added asynchronously; first() throws if no local tab produces a
        // SceneSdkWebFragment.
        TestSupport.waitMain { activity.supportFragmentManager.fragments.isNotEmpty() }
        page = activity.supportFragmentManager.fragments.filterIsInstance<SceneSdkWebFragment>().first()
    }

    @After
    fun tearDown() = TestSupport.clearSettings("base_url", "local_tabs", "config_enabled", "rsa_public_key")

    /** What a page's dsBridge.call(name, args) gets back. */
    private fun call(name: String, args: String = "{}"): JSONObject {
        // The entry takes a method name and a JSON string holding "data" and "_dscbstub", and
        // returns JSON text with code and data.
        val entry = shadowOf(page.webView).getJavascriptInterface("_dsbridge") as DWebView.Entry
        // args is spliced in unescaped, so it must already be valid JSON text.
        return JSONObject(entry.call(name, "{\"data\": $args, \"_dscbstub\": \"cb\"}"))
    }

    /**
     * For a JSON object, toString gives compact JSON, which is why expectations below are literal
     * strings.
     */
    private fun data(name: String, args: String = "{}") = call(name, args).get("data").toString()

    /**
     * A bare PackageInfo is enough for package lookups by name to find the app.
     */
    private fun install(packageName: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })

    @Test
    fun storageThroughTheBridge() {
        // Storage calls answer 0 on success. With no arguments, set and remove answer -1 and get
        // answers an empty string. An unknown method fails at the top level with code -1.
        assertEquals("{\"\":0}", data("setStorage", "{\"\": \"v\"}"))
        assertEquals("v", PreferenceStore.getString("v"))
        assertEquals("{\"\":\"v\"}", data("getStorage", "{\"\": \"v\"}"))
        assertEquals("{\"\":0}", data("updateStorage", "{\"\": \"v\"}"))
        assertEquals("{\"\":0}", data("removeStorage", "{\"\": \"v\"}"))
        // After removal the stored value reads back as "".
        assertEquals("", PreferenceStore.getString("v"))
        assertEquals("{\"\":-1}", data("setStorage"))
        assertEquals("{\"\":\"\"}", data("getStorage"))
        assertEquals("{\"\":-1}", data("removeStorage"))
        assertEquals(-1, call("noSuchMethod").getInt("code"))
    }

    @Test
    fun deviceFacts() {
        // Installing a package flips isAppInstalled, and the package name checked by
        // checkHasInstallAlipay flips that check, from false to true.
        assertEquals("{\"\":false}", data("isGrantedPermission"))
        assertEquals("{\"\":false}", data("isAppInstalled", "{\"\": \"com.example.other\"}"))
        install("com.example.other")
        assertEquals("{\"\":true}", data("isAppInstalled", "{\"\": \"com.example.other\"}"))
        assertEquals("{\"\":false}", data("checkHasInstallAlipay"))
        install("com.eg.android.AlipayGphone")
        assertEquals("{\"\":true}", data("checkHasInstallAlipay"))
        // checkFunction answers a bare true or false depending on whether the bridge has a method
        // of that name.
        assertEquals("true", data("checkFunction", "{\"\": \"setStorage\"}"))
        assertEquals("false", data("checkFunction", "{\"\": \"noSuch\"}"))
        PreferenceStore.putString("", "loaded")
        assertEquals("{\"\":\"loaded\"}", data("notifyPageLoaded", "{\"\": \"x\"}"))
        assertEquals("{\"\":\"\"}", data("factoryPlanAdIds"))
        assertEquals("", data("judgeHuaweiDevice"))
        // The test makes a 1024-bit RSA pair, publishes the public key through rsa_public_key and
        // encrypts with the private key; decryptPublicAes must recover the plaintext with the
        // public key and answer "" for input that is not RSA.
        assertTrue(JSONObject(data("getMarkId")).getString("").isNotEmpty())
        val keys = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        System.setProperty("rsa_public_key", android.util.Base64.encodeToString(keys.public.encoded, android.util.Base64.NO_WRAP))
        val cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(javax.crypto.Cipher.ENCRYPT_MODE, keys.private) }
        val secret = android.util.Base64.encodeToString(cipher.doFinal("step secret".toByteArray()), android.util.Base64.NO_WRAP)
        assertEquals("step secret", data("decryptPublicAes", "{\"\": \"$secret\"}"))
        assertEquals("", data("decryptPublicAes", "{\"\": \"not rsa\"}"))
    }

    @Test
    fun permissionRequestForAHiddenPermissionIsDeniedWithTheReason() {
        // The permission request starts PermissionGuideActivity, which finishes on creation,
        // toasts its denial and answers the page through the cb callback.
        call("requestPermission", "{\"\": 1}")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PermissionGuideActivity::class.java.name, intent.component!!.className)
        val guide = Robolectric.buildActivity(PermissionGuideActivity::class.java, intent).setup().get()
        assertTrue(guide.isFinishing)
        TestSupport.waitMain { true }
        assertNotNull("the denial's toast", ShadowToast.getTextOfLatestToast())
        // The escaped string is the asynchronous answer handed to the "cb" stub as a JSON string.
        assertEquals("cb(\"{\\\"\\\":1}\")", shadowOf(page.webView).lastEvaluatedJavascript)
    }

    @Test
    fun stepPermissionGrantedStartsCountingAndTheGuideShowsOnce() {
        // A simulated grant for the guide's request finishes it without a toast and stores
        // permissionStep as false, so a second request opens no guide and toasts instead.
        Step.requestStepCountPermission(activity)
        val intent = shadowOf(activity).nextStartedActivity
        val guide = Robolectric.buildActivity(PermissionGuideActivity::class.java, intent).setup().get()
        guide.onRequestPermissionsResult(4097, arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(guide.isFinishing)
        assertNull("granted: no toast", ShadowToast.getTextOfLatestToast())
        assertFalse(PreferenceStore.getBoolean("permissionStep", true))
        // Clearing leaves only what the second request starts to be checked.
        shadowOf(activity).clearNextStartedActivities()
        Step.requestStepCountPermission(activity)
        assertNull("no second guide", shadowOf(activity).nextStartedActivity)
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anInterruptedStepPermissionRequestIsDenied() {
        Step.requestStepCountPermission(activity)
        val guide = Robolectric.buildActivity(PermissionGuideActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Empty permission and result arrays, as when a request is interrupted, are treated as a
        // denial and toast.
        guide.onRequestPermissionsResult(4097, emptyArray(), intArrayOf())
        assertNotNull("denied: the settings toast", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bridgeStepPermissionOpensTheGuide() {
        // the main page's handleIntent saved a string under the shared hidden key "", which this flag reads
        PreferenceStore.remove("")
        // With that key removed, the bridge call opens the permission guide.
        call("requestStepCountPermission")
        assertEquals(PermissionGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun flashlightTurnsTheTorchOnAndOff() {
        // Camera "0" with flash available, plus the system flash feature, gives the bridge a torch
        // to switch on and off.
        val cameras = app.getSystemService(CameraManager::class.java)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", characteristics)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        call("startFlashLamp")
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        call("stopFlash")
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        call("startFlashLampCharge", "{\"\": 3}")
        assertFalse("the camera service's name is hidden, so the charge flash can't start", com.renrilin.stepaward.base.utils.flash.FlashUtils.isFlashOn())
    }

    @Test
    fun overlayIsMadeButItsHiddenDefaultColourFailsTheUpdate() {
        // A bridge made directly for the page's WebView; an empty JSON object is enough to create
        // the overlay view.
        val bridge = WebJsBridge(activity, page.webView)
        bridge.initOverlayView(JSONObject())
        assertNotNull(bridge.overlayView)
        // Registering under the namespace "overlay" makes its methods callable as "overlay.name".
        page.webView.addJavascriptObject(bridge, "overlay")
        // The colour update answers code -1 and leaves the overlay hidden, while destroy still
        // answers 0.
        assertEquals(-1, call("overlay.updateOverlayColor", "{\"\": 5}").getInt("code"))
        assertFalse(bridge.overlayShown)
        assertEquals(0, call("overlay.destroyOverlayView").getInt("code"))
    }

    @Test
    fun imagesAreSavedAndPickedForThePage() {
        val bridge = WebJsBridge(activity, page.webView)
        var answer: Any? = null
        // Captures whatever saveBitmapToGallery passes to complete(value).
        val handler = object : wendu.dsbridge.CompletionHandler<Any?> {
            override fun complete() {}
            override fun complete(value: Any?) { answer = value }
            override fun setProgressData(value: Any?) {}
        }
        // The bitmap is written as a non-empty file under the external cache directory before the
        // handler completes.
        bridge.saveBitmapToGallery(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), handler)
        assertEquals("{\"\":\"\"}", answer)
        assertTrue(File(activity.externalCacheDir, "").listFiles()!!.any { it.length() > 0 })

        // openSysPhoto starts an activity for result with ImageSelector.REQUEST_CODE, and the
        // result is fed back through receiveResult.
        call("openSysPhoto")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImageSelector.REQUEST_CODE, request.requestCode)
        val picture = File(activity.cacheDir, "picked.png")
        // A real PNG file on disk gives the result a file URI the bridge can read.
        picture.outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The picked image reaches the page asynchronously as a cb(...) call.
        TestSupport.waitMain { shadowOf(page.webView).lastEvaluatedJavascript != null }
        assertTrue(shadowOf(page.webView).lastEvaluatedJavascript.startsWith("cb("))
    }

    @Test
    fun pagesOpenFromTheBridge() {
        // userFeedback starts the customer service page with the feedback_url setting as its url
        // extra, recorded on the application's shadow.
        call("userFeedback")
        val feedback = shadowOf(app).nextStartedActivity
        assertEquals(com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity::class.java.name, feedback.component!!.className)
        assertEquals(AppSettings.get("feedback_url"), feedback.getStringExtra("url"))
        call("openPrivacySecurityPage")
        // The privacy page call opens the system's app details settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // Deactivation asks the server, resets the stored user_type from 2 to 0 and finishes the
        // activity.
        PreferenceStore.putInt("user_type", 2)
        call("deactivatingAccount")
        TestSupport.waitMain { PreferenceStore.getInt("user_type") == 0 }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sceneSdkPageShowsTheMessageSent() {
        // The started PageActivity shows the sent message as JSON in the first TextView of its
        // content.
        call("launchSceneSdkPage", "{\"\": \"steps\"}")
        val intent = shadowOf(activity).nextStartedActivity
        val scene = Robolectric.buildActivity(scenesdk.SceneSdk.PageActivity::class.java, intent).setup().get()
        assertEquals("{\"\":\"steps\"}", (scene.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.widget.TextView).text.toString())
    }

    @Test
    fun locationAnswersReachThePage() {
        // The location answer arrives asynchronously and, as the message says, is zeros.
        call("getLatAndLon")
        TestSupport.waitMain { shadowOf(page.webView).lastEvaluatedJavascript != null }
        assertEquals("the hidden location path fails: zeros", "cb(\"{\\\"\\\":0}\")", shadowOf(page.webView).lastEvaluatedJavascript)
        // The search result must hold the place that matches the query and not an unrelated one.
        call("searchPoi", "{\"\": \"Lujiazui\"}")
        TestSupport.waitMain { shadowOf(page.webView).lastEvaluatedJavascript.contains("poiId") }
        val answer = shadowOf(page.webView).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("Lujiazui Central Green") && !answer.contains("Wudaokou"))
    }

    @Test
    fun openAppActivityFollowsTheRoute() {
        // openAppActivity navigates the given ARouter path from the application context.
        call("openAppActivity", "{\"\": \"/result/RED_PACKET_RESULT\"}")
        assertEquals(ResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun limitedAdSlotsCallThePageBackAndOpenOnesDoNot() {
        // The limited slot answers the page by loading a URL after a delay of under 500 ms.
        call("showLimitFactoryPlanAd", "{\"\": true}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("{\"\":6}", shadowOf(page.webView).lastLoadedUrl)
        System.setProperty("config_enabled", "false")
        // With config_enabled false no new URL is loaded, so the last one stays; with it true the
        // page gets a different answer.
        call("limitFactoryPlanAd", "{\"\": false}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("{\"\":6}", shadowOf(page.webView).lastLoadedUrl)
        System.setProperty("config_enabled", "true")
        call("limitFactoryPlanAd", "{\"\": false}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("{\"\":1}", shadowOf(page.webView).lastLoadedUrl)
        assertEquals("an open slot with no ad route answers nothing", JSONObject.NULL, call("adVideo", "{\"\": \"\"}").get("data"))
    }

    @Test
    fun signInAndPayAnswerThatNothingHappened() {
        // Both sign-in calls answer without signing in, and with the payment app installed the pay
        // call answers an empty object.
        assertEquals("{\"error\":\"cancelled\"}", data("wechatLogin"))
        assertEquals(JSONObject.NULL, call("nyWechatLogin").get("data"))
        install("com.eg.android.AlipayGphone")
        assertEquals("{}", data("aliPay", "{\"\": 1}"))
        // Media info for the default notification URI lets ShadowMediaPlayer prepare it; playSound
        // sets SoundPlayer's private player, and closeAudio sets it back to null.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI), ShadowMediaPlayer.MediaInfo(100, 0))
        val player = SoundPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }
        call("playSound", "{\"\": \"coin\"}")
        assertNotNull(player.get(SoundPlayer))
        call("closeAudio")
        assertNull(player.get(SoundPlayer))
    }
}
