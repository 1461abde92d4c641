/*
 * Tests of WidgetTransplantActivity, which reads an int action extra, starts the page for it and
 * finishes, and of ShakeAccelerometer's threshold and time gap. The activity is built by
 * Robolectric and its started intents read from its shadow. The shake test uses reflection to set
 * the last shake time.
 */
package com.tormevik.toolwidgets

import android.content.Intent
import com.renrilin.stepaward.base.shake.listener.ShakeAccelerometer
import com.renrilin.stepaward.module.main.MainActivity
import com.tormevik.toolwidgets.activity.WidgetTransplantActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceStore
import unnamed.TestSupport

@RunWith(RobolectricTestRunner::class)
class WidgetAndShakeTest {
    /**
     * A null action leaves the extra off the intent entirely.
     */
    private fun open(action: Int?): WidgetTransplantActivity {
        val intent = Intent()
        if (action != null) intent.putExtra(WidgetTransplantActivity.EXTRA_ACTION_30, action)
        return Robolectric.buildActivity(WidgetTransplantActivity::class.java, intent).setup().get()
    }

    @Test
    fun widgetActionsOpenTheirPagesAndFinish() {
        // Actions 40, 50 and 90 all start MainActivity: only 50 adds the source extra, only 40
        // sets FLAG_ACTIVITY_CLEAR_TASK, and each one finishes its activity.
        for (action in listOf(40, 50, 90)) {
            val activity = open(action)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component!!.className)
            assertEquals(action == 50, started.hasExtra("source"))
            assertEquals(action == 40, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun widgetAction90UpdatesTheUserFromTheServer() {
        TestSupport.clearPreferences()
        TestSupport.useServer()
        // Action 90 also refreshes the user from the server; the test waits until the stored
        // user_type becomes 2.
        open(90)
        TestSupport.waitMain { PreferenceStore.getInt("user_type") == 2 }
        TestSupport.clearSettings("base_url")
    }

    @Test
    fun widgetAction30WithTheAppMissingToastsAndNoActionJustFinishes() {
        // Action 30 targets an app that is not installed here, so it toasts and finishes; with no
        // action the activity just finishes without starting anything.
        val activity = open(30)
        assertTrue(activity.isFinishing)
        assertTrue(ShadowToast.shownToastCount() > 0)
        val none = open(null)
        assertTrue(none.isFinishing)
        assertNull(shadowOf(none).nextStartedActivity)
    }

    @Test
    fun shakeAboveTheThresholdOutsideTheIntervalVibrates() {
        val shake = ShakeAccelerometer()
        // With a threshold of 1000, 999.0 does nothing; 2000.0 with the last shake stamped just
        // now falls inside the gap and is ignored; once the stamp is 0, 2000.0 passes both checks.
        shake.setShakeThreshold(1000)
        shake.onAccelerationChanged(999.0)
        val last = ShakeAccelerometer::class.java.getDeclaredField("lastShakeTime").apply { isAccessible = true }
        last.set(shake, System.currentTimeMillis())
        shake.onAccelerationChanged(2000.0)
        last.set(shake, 0L)
        // the vibrator's service name is hidden (""), so the system gives none to vibrate with
        try {
            shake.onAccelerationChanged(2000.0)
            // Reached only when no vibration was attempted, which fails the test.
            throw AssertionError("no vibration tried")
        } catch (expected: NullPointerException) {
        }
    }
}
