/*
 * Robolectric tests of three static managers, FunctionConfigManage, FactoryPlanManager and
 * WallpaperManage. They read and write blankj stores through PreferenceStore and
 * SharedPrefsHelper, and System properties switch them. The per-day key from AdNotifier.getKey()
 * marks the day's work: reading its flag with a default of true and getting false means today's
 * config fetch has run. Preferences are emptied before each test and the properties cleared after
 * it.
 */
package com.renrilin.stepaward.module.manage

import com.blankj.utilcode.util.RomUtils
import com.renrilin.stepaward.base.utils.FactoryPlanManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import unnamed.AdNotifier
import unnamed.PreferenceStore
import unnamed.SharedPrefsHelper
import unnamed.TestSupport

@RunWith(RobolectricTestRunner::class)
class ConfigAndWallpaperTest {
    /**
     * JUnit makes a new instance for each test, so the day key is worked out again per test.
     */
    private val today = AdNotifier.getKey()

    @Before
    fun clearPreferences() = TestSupport.clearPreferences()

    @After
    fun clear() = TestSupport.clearSettings("base_url", "config_enabled", "can_request_config", "restricted")

    /**
     * A blank model with the given brand, plus nulling RomUtils' cached bean by reflection, makes
     * RomUtils detect the ROM again from the new Build values.
     */
    private fun device(brand: String) {
        ShadowBuild.setBrand(brand)
        ShadowBuild.setModel("")
        RomUtils::class.java.getDeclaredField("bean").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun requestConfigStoresTheServersSwitchesThenRunsTheBlock() {
        TestSupport.useServer()
        var runs = 0
        // The first call fetches and runs the block on the main thread after success. The second
        // call on the same day runs its block at once without fetching, which is why runs is 2
        // without any wait.
        FunctionConfigManage.requestConfig { runs++ }
        TestSupport.waitMain { runs == 1 }
        assertTrue(FunctionConfigManage.isStepModeActive())
        assertFalse(SharedPrefsHelper.getBoolean(today, true))
        FunctionConfigManage.requestConfig { runs++ }
        assertEquals("fetched once a day", 2, runs)
    }

    @Test
    fun aFailingServerDoesNotRunTheBlock() {
        TestSupport.useServer("/missing")
        var answered: Boolean? = null
        var runs = 0
        // Against a missing path, fetchConfig reports false, requestConfig never runs its block,
        // and the day's flag keeps its default.
        FunctionConfigManage.fetchConfig { answered = it }
        FunctionConfigManage.requestConfig { runs++ }
        TestSupport.waitMain { answered != null }
        // A single idle of the main looper lets any queued callback run before runs is checked.
        TestSupport.waitMain { true }
        assertEquals(false, answered)
        assertEquals(0, runs)
        assertTrue(SharedPrefsHelper.getBoolean(today, true))
    }

    @Test
    fun switchesReadWhatWasStored() {
        // The stored value drives every switch: 6101 turns off both the flag check and step mode;
        // 6000 turns on the flag check and the 6000 variant but not premium; 5501 turns on
        // premium.
        SharedPrefsHelper.put("", 6101)
        assertFalse(FunctionConfigManage.checkFlagForType(true))
        assertFalse(FunctionConfigManage.isStepModeActive())
        SharedPrefsHelper.put("", 6000)
        assertTrue(FunctionConfigManage.checkFlagForType(true))
        assertTrue(FunctionConfigManage.isVariant6000())
        assertFalse(FunctionConfigManage.isPremiumUser())
        SharedPrefsHelper.put("", 5501)
        assertTrue(FunctionConfigManage.isPremiumUser())
    }

    @Test
    fun factoryPlanStatusFollowsTheConfigCheck() {
        // With config_enabled false the status check passes without a stored plan. With it true,
        // it passes only once the stored string matches the asked id.
        System.setProperty("config_enabled", "false")
        assertTrue(FactoryPlanManager.checkStatus("7"))
        System.setProperty("config_enabled", "true")
        assertFalse(FactoryPlanManager.checkStatus("7"))
        PreferenceStore.putString("", "7")
        assertTrue(FactoryPlanManager.checkStatus("7"))
        // Two factory plans exist, and isInProductIds is false with this storage.
        assertEquals(2, FactoryPlanManager.getFactoryPlans().size)
        assertFalse(FactoryPlanManager.isInProductIds())
    }

    @Test
    fun specialRomAsksForTheConfigOnlyOnItsTargetVersion() {
        // On a huawei brand, checkPollingToShow answers "" and asks for the config only once the
        // stored value is 4400; before that the day's flag keeps its default, and afterwards the
        // fetch turns it false.
        device("huawei")
        TestSupport.useServer()
        assertEquals("", WallpaperManage.checkPollingToShow())
        TestSupport.waitMain { true }
        assertTrue("no config asked", SharedPrefsHelper.getBoolean(today, true))
        PreferenceStore.putInt("", 4400)
        assertEquals("", WallpaperManage.checkPollingToShow())
        TestSupport.waitMain { !SharedPrefsHelper.getBoolean(today, true) }
    }

    @Test
    fun otherRomsCountEachDaysWallpaperOnce() {
        device("")
        // can_request_config false keeps pickWallpaper from fetching; it bumps the stored counter
        // from 6 to 7 and writes a non-empty string under the day key.
        System.setProperty("can_request_config", "false")
        PreferenceStore.putInt("", 6)
        WallpaperManage.pickWallpaper()
        assertEquals("", WallpaperManage.getWallpaperName())
        assertEquals(7, PreferenceStore.getInt(""))
        assertTrue(PreferenceStore.getString(today).isNotEmpty())
        // The show track is allowed once per day: true on the first check, false on the next.
        assertTrue(WallpaperManage.isShowTrackEnabled())
        assertFalse(WallpaperManage.isShowTrackEnabled())
    }

    @Test
    fun pollingWallpaperRotatesOnAFreshDay() {
        device("")
        // On a fresh day the polling counter goes from 11 to 12, and the day key's own value is
        // stored under it, which marks the day as done.
        PreferenceStore.putInt("", 11)
        assertEquals("", WallpaperManage.getPollingWallpaper())
        assertEquals(12, PreferenceStore.getInt(""))
        assertEquals(today, PreferenceStore.getString(today))
    }

    @Test
    fun wallpaperCheckAndFirstRunMarks() {
        device("")
        assertFalse(WallpaperManage.checkWallpaperOnce())
        // The first-run mark answers true once, then false.
        assertTrue(WallpaperManage.checkAndMarkFirstRun())
        assertFalse(WallpaperManage.checkAndMarkFirstRun())
        device("robolectric")
        assertFalse(WallpaperManage.checkAndMarkFirstRun())
        // restricted keeps checkWallpaperOnce false.
        System.setProperty("restricted", "true")
        assertFalse(WallpaperManage.checkWallpaperOnce())
    }

    @Test
    fun intervalAllowsOneCheckEveryTenSeconds() {
        // lastCheckTime is private, so reflection sets it. A value of 0 lets the first check
        // through and stamps the current time, so an immediate second check fails; a stamp 11 s
        // old passes again.
        val last = WallpaperManage::class.java.getDeclaredField("lastCheckTime").apply { isAccessible = true }
        last.set(WallpaperManage, 0L)
        assertTrue(WallpaperManage.isIntervalAllowed())
        assertFalse(WallpaperManage.isIntervalAllowed())
        last.set(WallpaperManage, System.currentTimeMillis() - 11_000L)
        assertTrue(WallpaperManage.isIntervalAllowed())
    }
}
