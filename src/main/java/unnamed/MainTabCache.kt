package unnamed

import android.content.Context

/** The main page's last tabs from the server and the pop-ups setting, kept between starts. */
class MainTabCache(context: Context) {
    private val preferences = context.getSharedPreferences("main_tab_cache", Context.MODE_PRIVATE)

    fun getTabsJson(): String = preferences.getString("tabs", "") ?: ""

    fun saveTabsJson(json: String) = preferences.edit().putString("tabs", json).apply()

    fun savePopUpsConfig(popUps: Boolean, num: Int) =
        preferences.edit().putBoolean("pop_ups", popUps).putInt("pop_ups_num", num).apply()
}
