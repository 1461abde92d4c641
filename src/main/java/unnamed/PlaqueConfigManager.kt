/*
 * Keeps dialog-display settings in Prefs and refreshes them from a remote list of
 * TablePlaqueConfigBean. loadConfigIfStale asks isConfigFresh first and requests the list only
 * when it is stale. A successful response flows through ConfigResponseAdapter and applyConfigs
 * into processConfigs, which writes the flags, count and fetch timestamp. The callback's
 * onComplete runs on every path, whether the config was fresh, fetched or failed.
 */
package unnamed

import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.network.response.IResponse
import com.tool.shortcut.bean.TablePlaqueConfigBean
import java.util.Calendar
import java.util.LinkedHashMap

object PlaqueConfigManager {
    val countKey = StringDecoder.decode("")
    val timestampKey = StringDecoder.decode("")
    val dialogAKey = StringDecoder.decode("")
    val dialogBKey = StringDecoder.decode("")
    val dialogCKey = StringDecoder.decode("")
    val dialogDKey = StringDecoder.decode("")
    val dialogEKey = StringDecoder.decode("")
    val lastFetchKey = StringDecoder.decode("")
    val levelKey = StringDecoder.decode("")
    val configKey = StringDecoder.decode("")

    /**
     * The request URL comes from ApiPaths using configKey, and the adapter passed in receives the
     * result.
     */
    private fun requestConfigs(response: IResponse<List<TablePlaqueConfigBean>>) {
        HttpRequests.create(ApiPaths.url(configKey))
            .enqueue(response)
    }

    
    /**
     * Returns -1 until a config of type 3900, 3901, 3902 or 3903 has been stored.
     */
    var count: Int
        get() = Prefs.getInt(countKey, -1)
        set(value) = Prefs.putInt(countKey, value)

    
    var dialogA: Boolean
        get() = Prefs.getBoolean(dialogAKey, false)
        set(value) = Prefs.putBoolean(dialogAKey, value)

    
    var dialogB: Boolean
        get() = Prefs.getBoolean(dialogBKey, false)
        set(value) = Prefs.putBoolean(dialogBKey, value)

    
    var dialogC: Boolean
        get() = Prefs.getBoolean(dialogCKey, false)
        set(value) = Prefs.putBoolean(dialogCKey, value)

    
    var dialogD: Boolean
        get() = Prefs.getBoolean(dialogDKey, false)
        set(value) = Prefs.putBoolean(dialogDKey, value)

    
    var dialogE: Boolean
        get() = Prefs.getBoolean(dialogEKey, false)
        set(value) = Prefs.putBoolean(dialogEKey, value)

    
    var lastFetch: Long
        get() = Prefs.getLong(lastFetchKey, 0L)
        set(value) = Prefs.putLong(lastFetchKey, value)

    
    var level: Int
        get() = Prefs.getInt(levelKey, 0)
        set(value) = Prefs.putInt(levelKey, value)

    
    /**
     * Returns true when the stored timestamp is at most 900000 ms old. For example, if the last
     * fetch was at 1,000,000 and now is 1,600,000, the delta is 600,000, so the config counts as
     * fresh.
     */
    fun isConfigFresh(): Boolean {
        val calendar = Calendar.getInstance()
        // Calendar.HOUR is the 12-hour field, so on Vivo this branch matches during the first six
        // minutes after both midnight and noon, whatever the timestamp says.
        if (RomUtils.isVivo() && calendar[Calendar.HOUR] == 0 && calendar[Calendar.MINUTE] < 6) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return true
        }
        // With no stored timestamp the default of 0 makes the delta huge, so the first call is
        // always stale.
        val lastFetched = Prefs.getLong(timestampKey, 0L)
        val now = System.currentTimeMillis()
        val delta = now - lastFetched
        // Configs processed within the last 15 minutes count as fresh
        if (delta > 900000L) {
            return false
        }
        StringDecoder.decode("")
        val message = StringDecoder.decode("") + lastFetched +
                StringDecoder.decode("") + delta +
                StringDecoder.decode("")
        return true
    }

    
    fun loadConfigIfStale(callback: ConfigCallback) {
        if (isConfigFresh()) {
            callback.onComplete()
        } else {
            requestConfigs(ConfigResponseAdapter(callback))
        }
    }

    
    /**
     * Both outcomes end in onComplete. A failure writes nothing, so the stored flags, count and
     * timestamp stay as they were.
     */
    private class ConfigResponseAdapter(private val callback: ConfigCallback) : IResponse<List<TablePlaqueConfigBean>> {
        override fun onSuccess(data: List<TablePlaqueConfigBean>?) {
            applyConfigs(PlaqueConfigManager, data)
            callback.onComplete()
        }

        override fun onFailure(code: String?, message: String?) {
            callback.onComplete()
        }
    }

    
    interface ConfigCallback {
        fun onComplete()
    }

    
    private fun applyConfigs(
        ta: PlaqueConfigManager,
        configs: List<TablePlaqueConfigBean>?
    ) {
        ta.processConfigs(configs)
    }

    
    /**
     * Every call resets all five dialog flags. A type that is missing from the list, or a null
     * list, turns its flag off.
     */
    private fun processConfigs(configs: List<TablePlaqueConfigBean>?) {
        
        // All five tracked function types start as false. Types not listed here are ignored by the
        // when below.
        val flags = LinkedHashMap<Int, Boolean>().apply {
            put(3900, false)
            put(3901, false)
            put(5200, false)
            put(3902, false)
            put(3903, false)
        }

        
        configs?.let { list ->
            list.forEach { config ->
                val type = config.functionType
                when (type) {
                    3900 -> {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        flags[3900] = true
                        // When several matching configs are present, count ends up with the maxNum
                        // of the last one in list order. Type 5200 never changes count.
                        count = config.maxNum
                    }
                    3901 -> {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        flags[3901] = true
                        count = config.maxNum
                    }
                    5200 -> {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        flags[5200] = true
                    }
                    3902 -> {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        flags[3902] = true
                        count = config.maxNum
                    }
                    3903 -> {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        flags[3903] = true
                        count = config.maxNum
                    }
                }
            }
        }

        
        StringDecoder.decode("")
        StringDecoder.decode("")
        // The timestamp is written even when configs is null, so a null success still counts as
        // fresh for the next 15 minutes.
        Prefs.putLong(timestampKey, System.currentTimeMillis())
        // The type-to-flag mapping is 3900 to C, 3901 to E, 5200 to D, 3902 to B and 3903 to A.
        dialogC = flags[3900] ?: false
        dialogE = flags[3901] ?: false
        dialogD = flags[5200] ?: false
        dialogB = flags[3902] ?: false
        dialogA = flags[3903] ?: false
    }
}
