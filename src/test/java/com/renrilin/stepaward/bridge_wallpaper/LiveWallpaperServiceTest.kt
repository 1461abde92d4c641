/*
 * These Robolectric tests cover the live wallpaper engine: drawing the repository's picture, a tap
 * or drag on the float icon, the preview template, and pairing every locked canvas with a post.
 * setUp saves an 8 by 8 red picture as the wallpaper file and reloads the repository, so a red
 * pixel shows that the picture was drawn. engine and attach set framework fields by reflection so
 * the engine runs with no system behind it.
 */
package com.renrilin.stepaward.bridge_wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import com.android.internal.view.BaseSurfaceHolder
import com.renrilin.stepaward.module.manage.WallpaperManage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.DensityUtils
import unnamed.TestSupport
import unnamed.WallpaperRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveWallpaperServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.clearPreferences()
        File(app.filesDir, WallpaperRepository.FILE_NAME).outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        WallpaperRepository.getInstance().loadWallpaper(app)
    }

    /** An engine as the system would attach it, showing on the home screen or in the preview. */
    private fun engine(preview: Boolean): LiveWallpaperService.LiveEngine {
        // create runs the service's onCreate before the engine is requested.
        val service = Robolectric.buildService(LiveWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as LiveWallpaperService.LiveEngine
        val wrapperClass = Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // allocateInstance makes the wrapper without running any of its constructors.
        val wrapper = unsafe.allocateInstance(wrapperClass)
        // This flag decides whether the engine behaves as the preview.
        wrapperClass.getDeclaredField("mIsPreview").apply { isAccessible = true }.setBoolean(wrapper, preview)
        WallpaperService.Engine::class.java.getDeclaredField("mIWallpaperEngine").apply { isAccessible = true }.set(engine, wrapper)
        // onCreate is called by hand, with the engine's own holder.
        engine.onCreate(engine.surfaceHolder)
        return engine
    }

    /** The engine's surface: its canvas can fail every picture drawn on it; counts what is locked and posted. */
    private class Surface(val failing: Boolean) : BaseSurfaceHolder() {
        var locked = 0
        var posted = 0
        /**
         * Each lock hands out a fresh 16 by 16 canvas. Only this drawBitmap overload throws, so
         * other drawing still works.
         */
        override fun lockCanvas(): Canvas = object : Canvas(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)) {
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) =
                if (failing) throw IllegalStateException("draw failed") else super.drawBitmap(bitmap, left, top, paint)
        }.also { locked++ }
        /**
         * Only counts, so tests compare lock and post numbers, not pixels.
         */
        override fun unlockCanvasAndPost(canvas: Canvas) { posted++ }
        override fun onUpdateSurface() {}
        override fun onRelayoutContainer() {}
        override fun onAllowLockCanvas() = true
        override fun isCreating() = false
        override fun setKeepScreenOn(screenOn: Boolean) {}
    }

    private fun attach(engine: WallpaperService.Engine, failing: Boolean = false) = Surface(failing).also {
        // Replaces the engine's private holder, so later draws lock and post on this Surface.
        WallpaperService.Engine::class.java.getDeclaredField("mSurfaceHolder").apply { isAccessible = true }.set(engine, it)
    }

    private fun touch(engine: WallpaperService.Engine, action: Int, x: Float, y: Float) =
        engine.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))

    @Test
    fun engineDrawsTheRepositorysWallpaper() {
        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        engine(false).drawWallpaper(Canvas(bitmap))
        // A red pixel here means the repository's picture was drawn onto the canvas.
        assertEquals(Color.RED, bitmap.getPixel(2, 2))
    }

    @Test
    fun touchInTheFloatIconOpensItsPage() {
        val engine = engine(false)
        val x = engine.dragRect.exactCenterX()
        val y = engine.dragRect.exactCenterY()
        touch(engine, MotionEvent.ACTION_DOWN, x, y)
        touch(engine, MotionEvent.ACTION_UP, x, y)
        // The start may come on a later turn of the main thread, so the test waits for it.
        TestSupport.waitMain { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(WallPaperAnimActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDragPastTheThresholdMovesTheIconAndASmallOneDoesNot() {
        val engine = engine(false)
        val x = engine.dragRect.exactCenterX()
        val top = engine.dragRect.top
        touch(engine, MotionEvent.ACTION_DOWN, x, engine.dragRect.exactCenterY())
        // A 2 dp move must leave the icon in place, while 60 dp moves it, so the threshold lies
        // between the two.
        touch(engine, MotionEvent.ACTION_MOVE, x, engine.dragRect.exactCenterY() + DensityUtils.dp2px(2f))
        assertEquals(top, engine.dragRect.top)
        touch(engine, MotionEvent.ACTION_MOVE, x, engine.dragRect.exactCenterY() - DensityUtils.dp2px(60f))
        assertNotEquals(top, engine.dragRect.top)
        touch(engine, MotionEvent.ACTION_UP, x, engine.dragRect.exactCenterY())
        // An up after a drag must start no page, unlike the tap in the test above.
        assertTrue("a drag opens nothing", shadowOf(app).peekNextStartedActivity() == null)
    }

    @Test
    fun visibilityChangesPickTheWallpaperAgain() {
        val engine = engine(false)
        // The first answer is ignored; only the answer after onVisibilityChanged(true) is checked.
        WallpaperManage.isShowTrackEnabled()
        engine.onVisibilityChanged(true)
        assertTrue("a fresh pick is tracked again", WallpaperManage.isShowTrackEnabled())
    }

    @Test
    fun previewDrawsTheBackgroundAndItsAnimations() {
        val engine = engine(true)
        val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Drawn in the order background, bottom, top. The background's red must still show at (2,
        // 2) after both animations are drawn.
        engine.template.drawBackground(canvas)
        engine.template.drawBottomAnimation(canvas)
        engine.template.drawTopAnimation(canvas)
        assertEquals(Color.RED, bitmap.getPixel(2, 2))
        assertNotNull(engine.template.topAnimation)
        assertNotNull(engine.template.bottomAnimation)
    }

    @Test
    fun withoutAnyWallpaperPictureTheEngineAndPreviewStillDraw() {
        // With the file deleted and reloaded, the repository holds no picture. The test passes if
        // neither draw throws.
        File(app.filesDir, WallpaperRepository.FILE_NAME).delete()
        WallpaperRepository.getInstance().loadWallpaper(app)
        val canvas = Canvas(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))
        engine(false).drawWallpaper(canvas)
        engine(true).template.drawBackground(canvas)
    }

    @Test
    fun aFailedDrawStillPostsEveryLockedCanvas() {
        val engine = engine(false)
        val surface = attach(engine, failing = true)
        engine.onVisibilityChanged(true)
        engine.template.redrawAll(false)
        touch(engine, MotionEvent.ACTION_DOWN, engine.dragRect.exactCenterX(), engine.dragRect.exactCenterY())
        // The failing draw may throw out of the move; runCatching lets the test go on to the
        // counts.
        runCatching { touch(engine, MotionEvent.ACTION_MOVE, engine.dragRect.exactCenterX(), engine.dragRect.exactCenterY() - DensityUtils.dp2px(60f)) }
        assertTrue(surface.locked >= 3)
        // Equal counts mean every locked canvas was posted, even when drawBitmap threw in between.
        assertEquals(surface.locked, surface.posted)
    }

    @Test
    fun aRecreatedSurfaceIsDrawnAgain() {
        val engine = engine(false)
        val surface = attach(engine)
        engine.onSurfaceDestroyed(surface)
        engine.onSurfaceCreated(surface)
        engine.onVisibilityChanged(true)
        // After the surface is destroyed and created again, becoming visible must draw and post
        // exactly once.
        assertEquals(1, surface.posted)
    }
}
