/*
 * Chooses which wallpaper name, if any, to show, based on ROM checks, stored version codes,
 * DeviceInfo matches and counters kept in PreferenceStore. checkPollingToShow is the main path: it
 * returns an empty string when a gate fails, and otherwise cycles an index through one of three
 * name arrays. A stored counter behind that index is bumped at most once per AdNotifier key value.
 * checkWallpaperOnce, shouldShowWallpaper and checkAndMarkFirstRun read and write per-key flags,
 * so their results depend on earlier calls. pickWallpaper caches the chosen name, and
 * isShowTrackEnabled then hands out a single true for that pick.
 */
package com.renrilin.stepaward.module.manage

import android.text.TextUtils

import com.renrilin.stepaward.base.utils.Rom
import com.renrilin.stepaward.base.utils.Timer

import unnamed.AdNotifier
import unnamed.ChannelChecker
import unnamed.DeviceInfo
import unnamed.Environment
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.FeatureSwitch
import unnamed.HashUtils
import unnamed.PreferenceStore
import unnamed.StringDecoder

/**
 * 壁纸管理
 */
object WallpaperManage {
    /**
     * Process-local time in ms of the last interval granted by tryAcquireInterval. 0 means none
     * has been granted yet. It is not persisted, so it starts again at 0 in a new process.
     */
    private var lastCheckTime = 0L

    /**
     * Returns false outright when Environment.isRestricted(). Otherwise it reads a stored time
     * string, hashes it and asks Timer whether 15 minutes have passed. When the time is fresh and
     * a flag is still unset, it sets that flag once and tracks an event. The value returned is
     * that stored flag, not the expiry result.
     */
    fun checkWallpaperOnce(): Boolean {
        var isCanCheckLoseWallpaper = false
        if (!Environment.isRestricted()) {
            if (Rom.isSpecialRom()) {
                val lastCheckTime =
                    PreferenceStore.getString(StringDecoder.decode("")+ pollingKey+AdNotifier.getKey())

                // 15 * 60 * 1000L = 900000 ms. The string is hashed even when empty, and the
                // isEmpty test below treats an empty value as due.
                val expired = Timer.isExpired(HashUtils.hash(lastCheckTime), 15 * 60 * 1000L)

                isCanCheckLoseWallpaper = if (expired || lastCheckTime.isEmpty()) {
                    true
                } else false

                var isChecked = PreferenceStore.getBoolean(StringDecoder.decode("")+AdNotifier.getKey())
                // The flag is written only when it is unset and the timestamp is both present and
                // unexpired. The event is tracked only together with that write.
                if (!isChecked && !isCanCheckLoseWallpaper) {
                    PreferenceStore.putBoolean(StringDecoder.decode("")+AdNotifier.getKey(), true)
                    EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                // Replaces the expiry result computed above with the stored flag, so the caller's
                // answer comes from persisted state.
                isCanCheckLoseWallpaper = PreferenceStore.getBoolean(StringDecoder.decode("")+AdNotifier.getKey())

            } else {
                // Same steps as the special-ROM branch above.
                val lastCheckTime =
                    PreferenceStore.getString(StringDecoder.decode("")+pollingKey+AdNotifier.getKey())

                val expired = Timer.isExpired(HashUtils.hash(lastCheckTime), 15 * 60 * 1000L)

                isCanCheckLoseWallpaper = if (expired || lastCheckTime.isEmpty()) {
                    true
                } else false

                var isChecked = PreferenceStore.getBoolean(StringDecoder.decode("")+AdNotifier.getKey())
                if (!isChecked && !isCanCheckLoseWallpaper) {
                    PreferenceStore.putBoolean(StringDecoder.decode("")+AdNotifier.getKey(), true)
                    EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                isCanCheckLoseWallpaper = PreferenceStore.getBoolean(StringDecoder.decode("")+ AdNotifier.getKey())

            }

        }

        return isCanCheckLoseWallpaper
    }

    /**
     * Each DeviceInfo match sets its own flag to true, and more than one match may write. This
     * method only ever writes true and never clears a flag.
     */
    fun resetWallpaperFlags() {
        if (Rom.isSpecialRom()) {
            if (DeviceInfo.matches(StringDecoder.decode(""), StringDecoder.decode(""))) {
                PreferenceStore.putBoolean(StringDecoder.decode("")+AdNotifier.getKey(), true)
            }


            if (DeviceInfo.matches(StringDecoder.decode(""), StringDecoder.decode(""))) {
                PreferenceStore.putBoolean(StringDecoder.decode("")+AdNotifier.getKey(), true)
            }

        } else {
            if (DeviceInfo.matches(StringDecoder.decode(""), StringDecoder.decode(""))) {
                PreferenceStore.putBoolean(StringDecoder.decode("")+AdNotifier.getKey(), true)

            }

            if (DeviceInfo.matches(StringDecoder.decode(""), StringDecoder.decode(""))) {
                PreferenceStore.putBoolean(StringDecoder.decode("")+AdNotifier.getKey(), true)
            }
            if (DeviceInfo.matches(StringDecoder.decode(""), StringDecoder.decode(""))) {
                PreferenceStore.putBoolean(StringDecoder.decode("")+AdNotifier.getKey(), true)

            }
        }
    }

    /**
     * Grants the first call, then any call made more than minIntervalMillis after the last grant,
     * and records the grant time. Example: after a grant at 1000, calls at 5000 and 11000 are
     * refused (deltas 4000 and 10000, neither greater), and a call at 11001 is granted.
     */
    fun tryAcquireInterval(): Boolean {
        val now = System.currentTimeMillis()
        val delta = now - lastCheckTime
        return if (lastCheckTime == 0L || delta > minIntervalMillis) {
            lastCheckTime = now
            true
        } else {
            false
        }


    }


    /**
     * Eight names, cycled by the non-special-ROM cases of checkPollingToShow using a stored
     * counter modulo 8.
     */
    private val wallpapers = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    /**
     * Three names, cycled by the second case of getPollingWallpaper.
     */
    private val wallpapersAlt = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    /**
     * Five names, cycled by the first case of getPollingWallpaper.
     */
    private val pollingWallpapers = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )


    /**
     * Special ROMs are allowed unless the stored version is 4400. ROM types A and B are allowed
     * unless it is 5100. Every other ROM is allowed only on a valid channel. The special-ROM test
     * runs first, so a ROM that also counts as type A or B takes that branch.
     */
    fun isWallpaperAllowed(): Boolean {

        if (Rom.isSpecialRom()) {
            return !isTargetVersion()
        } else if (Rom.isRomTypeA() || Rom.isRomTypeB()) {
            return !isVersion5100()
        }
        else {
            return if (!ChannelChecker.isValidChannel()) {
                false
            } else {
                true
            }
        }

    }

    fun isTargetVersion(): Boolean {
        // getInt is called without a default, so what a missing key yields is up to
        // PreferenceStore.
        val versionCode = PreferenceStore.getInt(StringDecoder.decode(""))
        return versionCode == 4400
    }


    /**
     * Gap of 10000 ms used by tryAcquireInterval. It is a var, so a change applies from the next
     * call.
     */
    private var minIntervalMillis = 10 * 1000L

    /**
     * Each DeviceInfo branch returns, so only the first match in order is handled. That branch
     * returns true only while its stored string is empty, then stores the current AdNotifier key,
     * so the same key later returns false. With no match the method writes nothing and returns
     * false.
     */
    fun checkAndMarkFirstRun(): Boolean {
        val key = AdNotifier.getKey()
        if (Rom.isSpecialRom()) {

            if (DeviceInfo.matches(StringDecoder.decode(""), StringDecoder.decode(""))) {


                val lastPollingTime = PreferenceStore.getString(StringDecoder.decode("")+ key)
                val isFirstRun =
                    lastPollingTime.isEmpty()
                // 写入标记

                PreferenceStore.putString(StringDecoder.decode("")+key, key)
                return isFirstRun
            }


            if (DeviceInfo.matches(StringDecoder.decode(""), StringDecoder.decode(""))) {

                val lastPollingTime = PreferenceStore.getString(StringDecoder.decode("")+ key)
                val isFirstRun =
                    lastPollingTime.isEmpty()


                PreferenceStore.putString(StringDecoder.decode("")+key, key)
                return isFirstRun


            }
        } else {
            if (DeviceInfo.matches(StringDecoder.decode(""), StringDecoder.decode(""))) {

                val lastPollingTime = PreferenceStore.getString(StringDecoder.decode("")+key)
                val isFirstRun =
                    lastPollingTime.isEmpty()


                PreferenceStore.putString(StringDecoder.decode("")+key, key)

                return isFirstRun


            }

            if (DeviceInfo.matches(StringDecoder.decode(""), StringDecoder.decode(""))) {


                val lastPollingTime = PreferenceStore.getString(StringDecoder.decode("")+key)
                val isFirstRun =
                    lastPollingTime.isEmpty()


                PreferenceStore.putString(StringDecoder.decode("")+key, key)


                return isFirstRun


            }

            if (DeviceInfo.matches(StringDecoder.decode(""), StringDecoder.decode(""))) {

                val lastPollingTime = PreferenceStore.getString(StringDecoder.decode("")+key)
                val isFirstRun =
                    lastPollingTime.isEmpty()


                PreferenceStore.putString(StringDecoder.decode("")+key, key)
                return isFirstRun

            }

        }
        return false
    }


    fun isVersion5100(): Boolean {
        val versionCode = PreferenceStore.getInt(StringDecoder.decode(""))

        return versionCode == 5100
    }

    // 获取壁纸数量
    fun getWallpaperCount(): Int {

        // Defaults to 2 when nothing is stored. In checkPollingToShow a value of 0 stops special
        // ROMs. A value of 1 can end getPollingWallpaper's second case early.
        val count = PreferenceStore.getInt(

            StringDecoder.decode(""),
            2
        )

        return count
    }

    /**
     * Consumes the interval: a true result starts a new 10 s window, so a call made only to test
     * will make the next caller wait.
     */
    fun isIntervalAllowed(): Boolean {
        return tryAcquireInterval()
    }

    /**
     * Key part for the counter and marker of getPollingWallpaper's first case.
     */
    private val wallpaperKey = StringDecoder.decode("")

    /**
     * Key part used by checkWallpaperOnce's time string and by the second-case counter and marker.
     */
    private val pollingKey = StringDecoder.decode("")

    /**
     * Returns false when the device does not match key1/key2. Otherwise it reads a shown flag
     * under prefix + key1 + the AdNotifier key. With FeatureSwitch on, it returns true unless the
     * ROM is type C and the flag is set. With the switch off, it returns true only while the flag
     * is unset. Example: switch on, ROM not type C, flag set gives true.
     */
    fun shouldShowWallpaper(
        key1: String,
        key2: String,
        prefix: String,
    ): Boolean {
        val ret = if (DeviceInfo.matches(key1, key2)) {
            val hasShown = PreferenceStore.getBoolean(prefix + key1 + AdNotifier.getKey())


            // 开关开启时仅在特定 ROM 且已显示过时不再显示
            !if (FeatureSwitch.isEnabled()) {
                Rom.isRomTypeC() && hasShown
            } else {
                hasShown
            }

        } else {
            false
        }
        return ret
    }


    /**
     * checkPollingToShow calls this on special ROMs. Each case bumps its counter once per
     * AdNotifier key, using a marker string, then picks a name by modulo. The second case can
     * return empty first.
     */
    fun getPollingWallpaper(): String {
        val wallpaperCount = getWallpaperCount()

        return when {


            shouldShowWallpaper(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) -> {
                val key = wallpaperKey
                val currentKeyId = StringDecoder.decode("")+key +AdNotifier.getKey()

                if (TextUtils.isEmpty(PreferenceStore.getString(currentKeyId))) {
                    val currentCountKey = StringDecoder.decode("")+key
                    // The -1 default makes the first bump store 0, giving index 0. After three
                    // distinct key values the count is 2, and 2 % 5 = 2.
                    val currentCount = PreferenceStore.getInt(StringDecoder.decode("")+key, -1) + 1
                    PreferenceStore.putInt(currentCountKey, currentCount)
                    // Once this marker is non-empty for the current key, later calls skip the bump
                    // and reuse the same index.
                    PreferenceStore.putString(StringDecoder.decode("")+key + AdNotifier.getKey(), AdNotifier.getKey())
                }

                val currentCount = PreferenceStore.getInt(StringDecoder.decode("")+key)
                EventReporter.report(StringDecoder.decode("") + currentCount, StringDecoder.decode(""))

                // For a non-negative count, the modulo keeps the index in 0..4.
                pollingWallpapers[currentCount % pollingWallpapers.size]
            }


            shouldShowWallpaper(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) -> {

                val key1 = wallpaperKey
                val currentKeyId1 = StringDecoder.decode("") + key1 + AdNotifier.getKey()
                // With the wallpaper count at 1 and no marker yet for this key, the case reports
                // the count and shows nothing.
                if (TextUtils.isEmpty(PreferenceStore.getString(currentKeyId1)) && wallpaperCount == 1) {
                    EventReporter.report(StringDecoder.decode("")+ wallpaperCount, StringDecoder.decode(""))


                    return ""
                }

                // Reached only after the count test, so checkWallpaperOnce's flag write and event
                // happen on this path only when that test passes.
                val checkWallpaperOnce = checkWallpaperOnce()
                if (checkWallpaperOnce) {
                    EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))

                    return ""
                }

                val key = pollingKey
                val currentKeyId = StringDecoder.decode("")+key + AdNotifier.getKey()
                if (TextUtils.isEmpty(PreferenceStore.getString(currentKeyId))) {
                    val currentCountKey = StringDecoder.decode("")+key
                    val currentCount = PreferenceStore.getInt(StringDecoder.decode("")+key, -1) + 1
                    PreferenceStore.putInt(currentCountKey, currentCount)
                    // The marker stores the alt key here. Only whether the marker is empty is ever
                    // tested.
                    PreferenceStore.putString(StringDecoder.decode("")+key + AdNotifier.getKey(), AdNotifier.getAltKey())

                }

                val currentCount = PreferenceStore.getInt(StringDecoder.decode("")+key)
                EventReporter.report(StringDecoder.decode("") + currentCount, StringDecoder.decode(""))

                // The index is 0..2; for example, a count of 4 gives 4 % 3 = 1.
                wallpapersAlt[currentCount % wallpapersAlt.size]
            }

            else -> {
                ""
            }


        }
    }


    /**
     * Gates, in order: a restricted environment with the switch off; then, on special ROMs, a
     * version other than 4400 or a wallpaper count of 0; then ROM types A and B. Each of these
     * returns empty. After the gates it requests config, then either delegates to
     * getPollingWallpaper or uses the three cases below.
     */
    fun checkPollingToShow(): String {
        // 检查应用状态
        if (!FeatureSwitch.isEnabled() && Environment.isRestricted()) {
            StringDecoder.decode("")

            return ""

        }

        if (Rom.isSpecialRom()) {
            if (!isTargetVersion() || getWallpaperCount() == 0) {
                StringDecoder.decode("")
                return ""

            }
        }
        // Special ROMs that pass the version gate still reach this check, so one that also counts
        // as type A or B returns empty.
        if (Rom.isRomTypeA() || Rom.isRomTypeB()) {
            return ""
        }

        // Read once on entry, and stored as the marker value in each case below.
        val altKey = AdNotifier.getAltKey()

        // The callback is empty, so the chosen name neither waits for nor uses the config.
        FunctionConfigManage.requestConfig {

        }

        return if (Rom.isSpecialRom()) {
            getPollingWallpaper()
        } else {


            when {
                shouldShowWallpaper(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) -> {

                    // The counter is bumped only while the marker for this key is empty. The
                    // marker is written right after, so later calls with the same key reuse the
                    // same index.
                    if (PreferenceStore.getString(StringDecoder.decode("")+AdNotifier.getKey(), "").equals("")){
                        PreferenceStore.putInt(StringDecoder.decode(""), PreferenceStore.getInt(StringDecoder.decode(""), -1) + 1)

                        PreferenceStore.putString(StringDecoder.decode("")+AdNotifier.getKey(), altKey)


                    }
                    // For example, a counter of 9 gives 9 % 8 = 1.
                    wallpapers[PreferenceStore.getInt(StringDecoder.decode("")) % wallpapers.size]
                }

                shouldShowWallpaper(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) -> {


                    // Of these three cases, only this one consults checkWallpaperOnce, and it
                    // returns empty when that check is true.
                    if (checkWallpaperOnce()){
                         EventReporter.report(StringDecoder.decode(""),StringDecoder.decode(""))

                        return ""
                    }

                    // This marker key is built with pollingKey, unlike the other two cases.
                    if (PreferenceStore.getString(StringDecoder.decode("")+pollingKey+AdNotifier.getKey()).equals("")){
                        PreferenceStore.putInt(StringDecoder.decode(""), PreferenceStore.getInt(StringDecoder.decode(""), -1) + 1)
                        PreferenceStore.putString(StringDecoder.decode("")+pollingKey+AdNotifier.getKey(), altKey)

                    }
                    wallpapers[PreferenceStore.getInt(StringDecoder.decode("")) % wallpapers.size]
                }
                shouldShowWallpaper(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")) -> {

                    if (PreferenceStore.getString(StringDecoder.decode("")+AdNotifier.getKey(), "").equals("")){
                        PreferenceStore.putInt(StringDecoder.decode(""), PreferenceStore.getInt(StringDecoder.decode(""), -1) + 1)
                        PreferenceStore.putString(StringDecoder.decode("")+AdNotifier.getKey(), altKey)

                    }
                    wallpapers[PreferenceStore.getInt(StringDecoder.decode("")) % wallpapers.size]
                }

                else -> {


                    ""
                }
            }
        }
    }

    /**
     * Result of the last pickWallpaper call. It is empty before any pick and whenever every gate
     * or case gave nothing.
     */
    private var wallpaperName = ""

    /**
     * Set once the current pick has been tracked as shown; each pick resets it.
     */
    private var showTracked = false

    /** Picks the wallpaper with checkPollingToShow(); its name stands until the next pick. */
    fun pickWallpaper() {
        // Runs every gate and may bump stored counters and flags, so each call can change the name
        // chosen later.
        wallpaperName = checkPollingToShow()
        showTracked = false
    }

    fun getWallpaperName(): String = wallpaperName

    /** True once a pick, so that the wallpaper drawn on every frame is tracked as shown once. */
    fun isShowTrackEnabled(): Boolean {
        // Read-and-set: also returns true before any pick, since showTracked starts false.
        val enabled = !showTracked
        showTracked = true
        return enabled
    }
}
