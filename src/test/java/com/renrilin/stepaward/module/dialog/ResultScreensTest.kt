/*
 * Robolectric tests for the two reward result screens. Each test starts with the blankj preference
 * stores emptied and base_url pointed at the local StubServer, and tearDown removes that setting
 * again. The cash screen test waits for the server's reward to be drawn, then checks the stored
 * total. The routing test sends ARouter paths from the application, reads the intent Robolectric
 * recorded in place of a real launch, and builds the activity from that intent so its route extras
 * can be checked.
 */
package com.renrilin.stepaward.module.dialog

import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPStaticUtils
import com.renrilin.stepaward.R
import com.renrilin.stepaward.module.dialog.newUser.redpacket.CashResultActivity
import com.renrilin.stepaward.module.dialog.newUser.redpacket.ResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceStore
import unnamed.TestSupport

@RunWith(RobolectricTestRunner::class)
class ResultScreensTest {
    @Before
    fun setUp() {
        TestSupport.clearPreferences()
        // useServer only sets the base_url system property, so the @After below has to clear it or
        // it leaks into later test classes.
        TestSupport.useServer()
    }

    @After
    fun tearDown() = TestSupport.clearSettings("base_url")

    @Test
    fun cashResultShowsTheServersRewardAndAddsItToTheTotal() {
        // The total is seeded at 200.0 before launch, but the assertion after the server answers
        // expects 9000.0, not 200.0 plus the 0.88 shown, so the stored total follows the server's
        // data.
        PreferenceStore.putDouble("", 200.0)
        SPStaticUtils.put("", true) // the step tab's flag, under the same hidden key in blankj's default store
        val activity = Robolectric.buildActivity(CashResultActivity::class.java, Intent().putExtra("", "new_user")).setup().get()
        assertEquals("new_user", activity.extraMessage)
        // The amount arrives asynchronously from the server, so waitMain keeps idling the main
        // looper until the text view is filled, for up to five seconds.
        TestSupport.waitMain { activity.binding.tvAmount.text.isNotEmpty() }
        assertEquals("0.88", activity.binding.tvAmount.text.toString())
        // A delta of 0.0 demands an exact double match.
        assertEquals(9000.0, PreferenceStore.getDouble(""), 0.0)
        activity.binding.btnClose.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun redPacketResultShowsItsValues() {
        // Each of the three string extras is expected back verbatim in its own TextView.
        val intent = Intent().putExtra("redPacketValue", "1.50").putExtra("ecpm", "30").putExtra("style", "double")
        val activity = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        assertEquals("1.50", activity.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("30", activity.findViewById<TextView>(R.id.tv_ecpm).text.toString())
        assertEquals("double", activity.findViewById<TextView>(R.id.tv_style).text.toString())
    }

    @Test
    fun resultRoutesOpenByPathWithTheirExtrasInjected() {
        val app = RuntimeEnvironment.getApplication()
        // navigation(app) starts the target from the application context, which Robolectric
        // records on the application's shadow instead of launching.
        ARouter.getInstance().build("/result/CashResultActivity").withString("", "from_route").navigation(app)
        // nextStartedActivity removes the intent it returns, so the next call at the second route
        // sees only that route's intent.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CashResultActivity::class.java.name, started.component!!.className)
        // Building the activity from the recorded intent is what carries the route's string extra
        // into extraMessage.
        val activity = Robolectric.buildActivity(CashResultActivity::class.java, started).setup().get()
        assertEquals("from_route", activity.extraMessage)
        ARouter.getInstance().build("/result/RED_PACKET_RESULT").withString("ecpm", "12").navigation(app)
        assertEquals(ResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
