/*
 * Keeps per-module function switches in shared preferences and refreshes them from the server's
 * plaque config list. requestConfig checks Environment first. It then either fetches through
 * PlaqueConfigApi or, when the stored fetch flag reads false, runs the caller's block at once.
 * ConfigCallback.onConfigLoaded resets every switch with initFunctionSwitches, overwrites those
 * whose module type appears in the list, stores false for the flag and reports success. The query
 * methods each read one stored integer and compare it with a fixed function type, so their answers
 * depend on a load having run, or on the defaults.
 */
package com.renrilin.stepaward.module.manage

import com.renrilin.stepaward.business.net.bean.account.PlaqueConfig
import com.blizzard.tool.network.response.IResponse
import unnamed.AdNotifier
import unnamed.AppSettings
import unnamed.Environment
import unnamed.EventReporter
import unnamed.ModuleConfigHandler
import unnamed.PlaqueConfigApi
import unnamed.SharedPrefsHelper
import unnamed.StringDecoder

object FunctionConfigManage {

    @JvmField
    val configKeyPrefix = StringDecoder.decode("")

    /**
     * Writes a fixed default under each decoded key. Every load calls this first, so a module
     * missing from a later server list falls back to the value here rather than keeping an older
     * one.
     */
    fun initFunctionSwitches() {
        SharedPrefsHelper.put(StringDecoder.decode(""), 1500)
        SharedPrefsHelper.put(StringDecoder.decode(""), 1701)
        SharedPrefsHelper.put(StringDecoder.decode(""), 1800)
        SharedPrefsHelper.put(StringDecoder.decode(""), 0)
        SharedPrefsHelper.put(StringDecoder.decode(""), 0)
        SharedPrefsHelper.put(StringDecoder.decode(""), 2100)
        SharedPrefsHelper.put(StringDecoder.decode(""), 0)
        SharedPrefsHelper.put(StringDecoder.decode(""), 4202)
        SharedPrefsHelper.put(StringDecoder.decode(""), 0)
        SharedPrefsHelper.put(StringDecoder.decode(""), 0)
        SharedPrefsHelper.put(StringDecoder.decode(""), 5101)
        SharedPrefsHelper.put(StringDecoder.decode(""), 0)
        SharedPrefsHelper.put(StringDecoder.decode(""), 0)
        SharedPrefsHelper.put(StringDecoder.decode(""), 5801)
        SharedPrefsHelper.put(StringDecoder.decode(""), 0)
        SharedPrefsHelper.put(StringDecoder.decode(""), 6100)
        SharedPrefsHelper.put(StringDecoder.decode(""), 6001)

        SharedPrefsHelper.putString(StringDecoder.decode(""), "")
    }

    /**
     * The block runs only after a successful fetch, or at once when the stored flag turns fetching
     * off. It never runs if Environment.canRequestConfig() is false or if the fetch fails.
     */
    fun requestConfig(block: () -> Unit) {
        if(Environment.canRequestConfig()){
            // A missing flag reads as true, so the config is fetched until something stores false
            // under this prefix plus AdNotifier.getKeySuffix().
            if (SharedPrefsHelper.getBoolean(configKeyPrefix + AdNotifier.getKeySuffix(), true)) {
                fetchConfig {
                    if (it) {
                        block.invoke()
                    }
                }
            } else {
                EventReporter.log(StringDecoder.decode(""))
                block.invoke()
            }
        }
    }

    /**
     * Logs the stored type and returns true only for exactly 5800, so 5801 gives false.
     */
    fun isStepModeActive(): Boolean {
        val functionType = SharedPrefsHelper.getInt(StringDecoder.decode(""))
        EventReporter.logTagged(StringDecoder.decode("") + functionType, StringDecoder.decode(""))
        return functionType == 5800
    }

    /**
     * Overrides the caller's flag only for type 6101: stored 6101 with rawFlag true returns false,
     * while stored 6100 with rawFlag true returns true.
     */
    fun checkFlagForType(rawFlag: Boolean): Boolean {
        val functionType = SharedPrefsHelper.getInt(StringDecoder.decode(""))
        EventReporter.logTagged("${StringDecoder.decode("")}$functionType${StringDecoder.decode("")}$rawFlag", StringDecoder.decode(""))
        return if (functionType == 6101) {
            false
        } else {
            //使用原始值
            rawFlag
        }
    }

    /**
     * The result arrives later through ConfigCallback: true only after the list has been applied,
     * false on failure.
     */
    fun fetchConfig(callback: (Boolean) -> Unit) {
        PlaqueConfigApi.requestPlaqueConfig(ConfigCallback(callback))
    }

    class ConfigCallback(val callback: (Boolean) -> Unit) : IResponse<List<PlaqueConfig>> {

        override fun onSuccess(result: List<PlaqueConfig>) {
            onConfigLoaded(result)
        }

        /**
         * Only the callback hears of the failure. No stored switch changes, so the last loaded
         * values or the defaults stay in place.
         */
        override fun onFailure(code: String, msg: String) {
            StringDecoder.decode("")
            callback.invoke(false)
        }

        /**
         * A null list still counts as success, with only the defaults written.
         */
        fun onConfigLoaded(list: List<PlaqueConfig>?) {
            EventReporter.log(StringDecoder.decode(""))
            initFunctionSwitches()
            list?.forEach {
                val functionId = it.functionType
                val moduleId = it.moduleType
                val attachCode = "${StringDecoder.decode("")}$moduleId${StringDecoder.decode("")}$functionId${StringDecoder.decode("")}${it.adId}"

                // Each case stores functionId under its module's key, and module types not listed
                // are skipped. A later entry for the same module overwrites an earlier one.
                when (moduleId) {
                    // Types 14 and 17 write one shared key, so whichever comes later in the list
                    // wins.
                    14,17 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    15 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    16 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    20 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    21 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    18 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    34 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    42 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    44 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                        // maxNum is stored only for type 4400. Other module-44 types leave
                        // whatever value was already stored there.
                        if (functionId == 4400) {
                            SharedPrefsHelper
                                    .put(StringDecoder.decode(""), it.maxNum)
                        }
                    }
                    48 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    49 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                        // Runs after the put above, once for every module-49 entry in the list.
                        ModuleConfigHandler.onConfigUpdated()
                    }
                    51 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    55 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    58 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }

                    60 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    61 -> {
                        SharedPrefsHelper
                                .put(StringDecoder.decode(""), functionId)
                    }
                    //记录广告id
                    75 -> {
                        SharedPrefsHelper.putString(StringDecoder.decode(""), it.adId
                        )
                    }

                }
            }
            // Stores false for the fetch flag before reporting success. requestConfig skips the
            // fetch when its flag, built from a decoded prefix and this same suffix, reads false.
            SharedPrefsHelper.putBoolean("${StringDecoder.decode("")}${AdNotifier.getKeySuffix()}", false)
            callback.invoke(true)
        }
    }

    /**
     * True for a stored 5501. Otherwise the result comes from Environment.isFunctionOpen(), which
     * is called only when the stored value differs.
     */
    fun isPremiumUser(): Boolean {
        return SharedPrefsHelper.getInt(StringDecoder.decode("")) == 5501 || Environment.isFunctionOpen()
    }

    /**
     * Logs the stored type and returns true only for exactly 6000.
     */
    fun isVariant6000(): Boolean {
        val functionType = SharedPrefsHelper.getInt(StringDecoder.decode(""))
        EventReporter.logTagged(StringDecoder.decode("") + functionType, StringDecoder.decode(""))
        return functionType == 6000
    }

    /** Ads are switched off for this build. */
    fun isAdClosed(): Boolean = AppSettings.getBoolean("ad_closed")
}
