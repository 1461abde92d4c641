/*
 * Robolectric tests of small shared pieces: the MainTabBean text colour fallback, the static
 * PendingCallback slot, FlashUtils toggling on a background job, the MediumTextView font,
 * OverlayPermissionChecker, CheckedText equality and the getItemView inflater. FlashUtils runs off
 * the main looper, so its test polls in real time with waitFor.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.renrilin.stepaward.base.R
import com.renrilin.stepaward.base.bean.MainTabBean
import com.renrilin.stepaward.base.utils.flash.FlashUtils
import com.renrilin.stepaward.base.view.MediumTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SmallPartsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tabTextColourFallsBackToTheSelectedColour() {
        val tab = MainTabBean()
        // Without a colour, or with one that fails to parse, textColor falls back to the selected
        // tab colour resource; "#FF0000" parses to Color.RED.
        val selected = context.getColor(R.color.main_tab_color_selected)
        assertEquals(selected, tab.textColor)
        tab.setTextColor("#FF0000")
        assertEquals(Color.RED, tab.textColor)
        tab.setTextColor("not a colour")
        assertEquals(selected, tab.textColor)
    }

    @Test
    fun pendingCallbackRunsUntilCleared() {
        var runs = 0
        // The callback runs each time it is invoked while it is set; after clearCallback, invoke
        // does nothing and the slot is null.
        PendingCallback.setCallback { runs++ }
        PendingCallback.invokeCallback()
        assertEquals(1, runs)
        PendingCallback.clearCallback()
        PendingCallback.invokeCallback()
        assertEquals(1, runs)
        assertNull(PendingCallback.pendingCallback)
    }

    @Test
    fun flashTogglesUntilTheJobIsCancelled() {
        FlashUtils.flashOn = false
        // startFlash toggles the flash on a background job, so waitFor polls until it is seen both
        // on and off.
        FlashUtils.startFlash(1000, 50)
        waitFor { FlashUtils.isFlashOn() }
        waitFor { !FlashUtils.isFlashOn() }
        FlashUtils.cancelJob()
        // Two checks 200 ms apart show that cancelling leaves the flash off and nothing switches
        // it back on.
        Thread.sleep(200)
        assertFalse(FlashUtils.isFlashOn())
        Thread.sleep(200)
        assertFalse(FlashUtils.isFlashOn())
    }

    @Test
    fun mediumTextViewUsesTheMediumFont() {
        val view = MediumTextView(context)
        // The view's typeface must equal sans-serif-medium at normal weight, and differ from a
        // plain TextView's default.
        assertEquals(Typeface.create("sans-serif-medium", Typeface.NORMAL), view.typeface)
        assertNotEquals(TextView(context).typeface, view.typeface)
    }

    @Test
    fun overlayPermissionFollowsTheSystemSetting() {
        // The checker reports whatever the system overlay setting says, set here through
        // ShadowSettings.
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(OverlayPermissionChecker.canDrawOverlays(context))
        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(OverlayPermissionChecker.canDrawOverlays(context))
    }

    @Test
    fun checkedTextEqualsByTextAndCheckAndItemViewInflatesUnattached() {
        // Equality covers both text and the checked flag, so CheckedText("a") with its default
        // flag differs from the checked one.
        assertEquals(CheckedText("a", true), CheckedText("a", true))
        assertNotEquals(CheckedText("a", true), CheckedText("a"))
        val parent = FrameLayout(context)
        // getItemView inflates the layout against the parent but leaves the item unattached, so
        // its parent is null.
        val item = parent.getItemView(android.R.layout.simple_list_item_1)
        assertTrue(item is TextView)
        assertNull(item.parent)
    }

    /**
     * Polls every 5 ms for up to 5 s of real time and, unlike TestSupport.waitMain, never idles
     * the main looper.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(5)
        }
    }
}
