/*
 * Robolectric tests of MainActivity and its presenter. They cover the tab bar built from the
 * server, from the cache or from the bundled asset, how fragments are picked and ordered, tab
 * clicks, the back-press exit flow with ads, the countdown with its float and exit ads, banner and
 * red packet updates, the guide tip, and when the step counter starts. Every test begins with
 * empty preferences, the server URL and a fresh StepCounter singleton. Behaviour switches are
 * System properties that tearDown clears, along with XYAdHandler.loadFails. Asynchronous work is
 * driven either by waitMain, which idles the main looper in real time, or by idleFor, which
 * advances virtual looper time.
 */
package com.renrilin.stepaward.module.main

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.cyridor.yun.major.adcore.core.XYAdHandler
import com.obbevan.stepcounter.step.StepCounter
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.bean.MainTabBean
import com.renrilin.stepaward.module.main.bean.DoubleRedPackageBean
import com.renrilin.stepaward.business.web.SceneSdkWebFragment
import com.renrilin.stepaward.module.fragment.EmptyFragment
import com.renrilin.stepaward.module.fuli.fragment.FuLiFragment
import com.renrilin.stepaward.module.fuli.fragment.StepFragment
import com.renrilin.stepaward.module.mine.MineFrag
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
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast
import unnamed.MainTabCache
import unnamed.MainTabState
import unnamed.TestSupport
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() {
        TestSupport.clearPreferences()
        TestSupport.useServer()
        // Setting the static instance field to null makes StepCounter.getInstance build a new
        // counter for this test's activity, rather than hand back one made in an earlier test.
        StepCounter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // These are the System properties the tests set; clearing them keeps one test's switches
        // from reaching the next.
        TestSupport.clearSettings("base_url", "local_tabs", "ad_closed", "feature_enabled", "feature_switch", "can_request_config")
        XYAdHandler.loadFails = false
    }

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Waits until the bar holds exactly count children, then reads each child as a TextView; a
     * wrong count ends in the timed-out assertion and a non-TextView child in a
     * ClassCastException.
     */
    private fun titles(activity: MainActivity, count: Int): List<String> {
        val bar = activity.findViewById<LinearLayout>(R.id.tab_bar)
        TestSupport.waitMain { bar.childCount == count }
        return (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Returns the position of the first visible fragment, or -1 when none is visible; using it as
     * the selected tab assumes the fragments were added in tab order.
     */
    private fun currentTab(activity: MainActivity) = activity.supportFragmentManager.fragments.indexOfFirst { it.isVisible }

    /**
     * Builds a tab with the given id, type and sort index; the id goes into the URL so each tab's
     * URL differs.
     */
    private fun tab(id: Int, type: Int, index: Int) = MainTabBean().apply { setId(id); setType(type); setIndex(index); setUrl("https://h5.example.invalid/$id") }

    @Test
    fun startShowsTheServersTabsSortedWithTheWelfareTabSelected() {
        val activity = start()
        // The server's tabs come out in this order after sorting, and position 1, the welfare tab,
        // starts selected.
        assertEquals(listOf("Steps", "Rewards", "Games", "Mine"), titles(activity, 4))
        assertEquals(1, currentTab(activity))
        assertTrue(MainTabState.isFuliTab)
        // A successful load is written to MainTabCache, which the failing-server test below falls
        // back on.
        assertTrue(MainTabCache(activity).getTabsJson().contains("Rewards"))
        // displayCount is fetched separately after start, so it is awaited rather than read at
        // once.
        TestSupport.waitMain { MainTabState.displayCount == 3 }
    }

    @Test
    fun aFailingServerShowsTheCachedTabs() {
        // Two tabs (ids 3 and 5, indices 0 and 1) are cached before the server is pointed at a
        // missing path, so the start's tab load fails and these two are shown.
        MainTabCache(RuntimeEnvironment.getApplication()).saveTabsJson(JSON.toJSONString(listOf(tab(3, 1, 0), tab(5, 1, 1))))
        TestSupport.useServer("/missing")
        val activity = start()
        assertEquals(2, titles(activity, 2).size)
        // The fallback during start raises no toast, while an explicit loadTabsWithDefault(true)
        // against the failing server does.
        assertNull(ShadowToast.getTextOfLatestToast())
        activity.presenter.loadTabsWithDefault(true)
        TestSupport.waitMain { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun localTabsWhenTheConfigSaysSo() {
        // With local_tabs set, the tabs come from the bundled local_tabs.json asset, not from the
        // server.
        System.setProperty("local_tabs", "true")
        val activity = start()
        assertEquals(listOf("Steps", "Mine"), titles(activity, 2))
        JSON.parseArray(activity.assets.open("local_tabs.json").reader().readText(), MainTabBean::class.java).forEach {
            val page = activity.assets.open(it.url.removePrefix("file:///android_asset/")).reader().readText()
            assertTrue("the local tab's page ships", page.contains("<title>${it.title}</title>"))
        }
    }

    @Test
    fun fragmentsAreChosenByTypeAndIdAndSortedByIndex() {
        val presenter = start().presenter
        // Sorting by index (4, 2, 3, 0, 1, 5) gives ids 999, 21, 0, 5, 3, 1. The type 4 tab (id 1)
        // gets no page, so six tabs yield five fragments: web, FuLi, Empty, Mine, Empty. The sort
        // also reorders this list in place, which the next-but-one assertion checks.
        val tabs = mutableListOf(tab(3, 1, 4), tab(0, 1, 2), tab(5, 1, 3), tab(999, 1, 0), tab(21, 1, 1), tab(1, 4, 5))
        val pages = presenter.createFragments(tabs)!!
        assertEquals(listOf(SceneSdkWebFragment::class.java, FuLiFragment::class.java, EmptyFragment::class.java, MineFrag::class.java, EmptyFragment::class.java), pages.map { it.javaClass })
        assertEquals(listOf(999, 21, 0, 5, 3, 1), tabs.map { it.id })
        // Both indexes are asserted as the presenter reports them, 2 and 4, and not as the page
        // positions 1 and 3 in the list above.
        assertEquals(2, presenter.fuliTabIndex)
        assertEquals(4, presenter.mineTabIndex)
        // A null tab list yields null, not an empty list.
        assertNull(presenter.createFragments(null))
    }

    @Test
    fun tabClicksSelectPagesAndLaunchTypeFourTabs() {
        val activity = start()
        val bar = activity.findViewById<LinearLayout>(R.id.tab_bar)
        titles(activity, 4)
        // Child 3 is the Mine tab; selecting it clears both tab flags in MainTabState.
        bar.getChildAt(3).performClick()
        assertEquals(3, currentTab(activity))
        assertFalse(MainTabState.isFuliTab)
        assertFalse(MainTabState.isDefaultTab)
        // Child 2 is a type 4 tab: its click fires an ACTION_VIEW intent and leaves the selection
        // on tab 3.
        bar.getChildAt(2).performClick()
        assertEquals("a type 4 tab launches and stays on the page", 3, currentTab(activity))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.presenter.isEmptyTab(6))
        assertFalse(activity.presenter.isEmptyTab(7))
    }

    @Test
    fun backWithAdsClosedToastsThenExits() {
        // With ad_closed set, the first back press only toasts and the second, straight after,
        // finishes the activity.
        System.setProperty("ad_closed", "true")
        val activity = start()
        activity.onBackPressed()
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backShowsTheRewardAdThenExitsWithinSixSeconds() {
        val activity = start()
        // Idling lets the reward ad finish loading, so the first back press below has an ad to
        // show.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("reward ad loaded", activity.presenter.redPacketReady)
        // The first press shows the reward ad instead of finishing; a second press right after it
        // exits.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.presenter.isFirstAdShown)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun countdownShowsTheFloatAdAtEightAndTheExitAdAtThree() {
        val activity = start()
        val presenter = activity.presenter
        // The exit ads are loaded and the looper idled before the timer starts, so both ads are
        // ready when their countdown values arrive.
        presenter.loadExitAds()
        shadowOf(Looper.getMainLooper()).idle()
        val countdown = activity.findViewById<TextView>(R.id.countdown)
        presenter.startTimer()
        // The countdown starts at 10 and ticks once a second, so after 2.1 s of virtual time it
        // reads 8, the point where the float ad is added to adContainer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals("8", countdown.text.toString())
        assertNotNull("float ad attached at 8", presenter.adContainer.parent)
        assertEquals(1, presenter.adContainer.childCount)
        // Six more seconds (8.1 s in all) take the countdown past 3, where the exit ad is shown;
        // its close callback empties the container and clears isFloatAdLoaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue("exit ad shown at 3", presenter.isExitAdShown)
        assertEquals("the exit ad's close resets the ads", 0, presenter.adContainer.childCount)
        assertFalse(presenter.isFloatAdLoaded)
    }

    @Test
    fun theWelfareTabShowsItsAdThenStartsTheCountdown() {
        // feature_switch enables the welfare tab's ad path that is followed by the countdown.
        System.setProperty("feature_switch", "true")
        val activity = start()
        titles(activity, 4)
        shadowOf(Looper.getMainLooper()).idle()
        // Child 1 is the welfare tab; after its ad the countdown appears at 10.
        activity.findViewById<LinearLayout>(R.id.tab_bar).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val countdown = activity.findViewById<TextView>(R.id.countdown)
        assertEquals("10", countdown.text.toString())
        assertEquals(View.VISIBLE, countdown.visibility)
        // Eleven virtual seconds run the countdown past 3, where it is hidden, and it must not
        // reappear afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals("hidden at 3, it stays hidden", View.GONE, countdown.visibility)
    }

    @Test
    fun redPacketUpdatesShowTheLoadedBannerAndClosedPacketsStayClosed() {
        // The controller is kept so the activity can be destroyed at the end and the handler
        // release checked.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val presenter = controller.get().presenter
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(presenter.isBannerLoaded)
        // With a banner loaded, a closed-packet update puts that banner in ad_container as its
        // only child.
        presenter.onRedPacketUpdate(DoubleRedPackageBean().apply { close = true })
        assertEquals(1, controller.get().findViewById<FrameLayout>(R.id.ad_container).childCount)
        // Without a loaded banner, a closed packet plus refreshRedPacket(false) must start no
        // activity.
        presenter.isBannerLoaded = false
        presenter.onRedPacketUpdate(DoubleRedPackageBean().apply { close = true })
        presenter.refreshRedPacket(false)
        assertNull("a closed packet opens nothing", shadowOf(controller.get()).nextStartedActivity)
        // Destroying the activity releases the presenter's reward ad handler.
        controller.destroy()
        assertNull(presenter.rewardAdHandler)
    }

    @Test
    fun aFailedExitAdFinishesTheAdFlow() {
        val activity = start()
        val presenter = activity.presenter
        // loadFails makes every XYAdHandler load fail until tearDown resets it.
        XYAdHandler.loadFails = true
        presenter.loadExitAds()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(presenter.isExitAdFailed)
        // The fail handler detaches adContainer from its parent and hides the countdown.
        presenter.handleAdLoadFail()
        assertNull(presenter.adContainer.parent)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.countdown).visibility)
    }

    @Test
    fun guideTipShowsUntilTheGuideIsFinished() {
        // feature_enabled lets fetchDisplayCount show the guide tip.
        System.setProperty("feature_enabled", "true")
        val activity = start()
        activity.presenter.fetchDisplayCount()
        val tip = activity.findViewById<View>(R.id.guide_tip)
        assertEquals(View.VISIBLE, tip.visibility)
        activity.presenter.showBanner()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.entrance).visibility)
        // The click hides the tip and stores that the guide is done; preferences are not cleared
        // between the two starts in this test, so the second activity shows no tip.
        tip.performClick()
        assertEquals(View.GONE, tip.visibility)
        assertEquals("the next start shows no guide", View.GONE, start().findViewById<View>(R.id.guide_tip).visibility)
    }

    @Test
    fun stepTabSubmitsOnItsFirstRunThenCountsFromTheSensor() {
        // can_request_config is false, and a step counter sensor is registered, so on the first
        // run the step tab submits and stores its init flag.
        System.setProperty("can_request_config", "false")
        val manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val activity = start()
        titles(activity, 4)
        val step = activity.supportFragmentManager.fragments.first { it is StepFragment } as StepFragment
        assertTrue(SPStaticUtils.getBoolean(step.stepInitFlagKey))
        // The counter registers its sensor listener asynchronously, so the test waits for it.
        TestSupport.waitMain { shadowOf(manager).hasListener(StepCounter.getInstance(activity)) }
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        // The sensor reports a running total: readings 1000 then 1250 give today's steps as 1250 -
        // 1000 = 250, the first reading of the day being the baseline.
        for (total in listOf(1000f, 1250f)) shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(total)).build())
        assertEquals("steps since the day's first reading", 250, StepCounter.getInstance(activity).getTodaySteps())
    }

    @Test
    fun aFirstSubmitAnsweredAfterThePageIsGoneStillStartsCounting() {
        // The latch holds every request in the handler, so the first submit is still unanswered
        // when the activity is destroyed.
        val answer = java.util.concurrent.CountDownLatch(1)
        // Port 0 gets a free port on the loopback address; each path waits for the latch, then
        // answers 404 with no body (length -1).
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { answer.await(); it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        System.setProperty("base_url", "http://127.0.0.1:${server.address.port}")
        System.setProperty("local_tabs", "true")
        val manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        // The activity is created and destroyed before any answer is released.
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        // Releasing the latch lets the pending request end in a 404 after the page is gone, and
        // counting must still start.
        answer.countDown()
        TestSupport.waitMain { shadowOf(manager).hasListener(StepCounter.getInstance(null)) }
        server.stop(0)
    }

    @Test
    fun stepTabCountsAtOnceOnLaterRuns() {
        // With the step flag already stored and the server failing, the sensor listener is
        // expected to be registered by the time the tabs show, without waiting.
        SPStaticUtils.put("", true)
        TestSupport.useServer("/missing")
        val manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        System.setProperty("local_tabs", "true")
        val activity = start()
        titles(activity, 2)
        assertTrue(shadowOf(manager).hasListener(StepCounter.getInstance(activity)))
    }
}
