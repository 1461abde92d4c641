package unnamed

import com.blankj.utilcode.util.SPStaticUtils

/** Switches and flags of the app's modules, kept in blankj's default store. */
object SharedPrefsHelper {
    @JvmStatic
    fun put(key: String, value: Int) = SPStaticUtils.put(key, value)

    @JvmStatic
    fun putString(key: String, value: String?) = SPStaticUtils.put(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = SPStaticUtils.put(key, value)

    @JvmStatic
    fun getInt(key: String): Int = SPStaticUtils.getInt(key, 0)

    @JvmStatic @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = SPStaticUtils.getBoolean(key, default)
}
