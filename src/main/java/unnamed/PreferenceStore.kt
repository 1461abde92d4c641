package unnamed

import com.blankj.utilcode.util.SPStaticUtils

/** The app's preferences, kept in blankj's default store. */
object PreferenceStore {
    @JvmStatic @JvmOverloads
    fun getString(key: String, default: String = ""): String = SPStaticUtils.getString(key, default)

    @JvmStatic
    fun putString(key: String, value: String?) = SPStaticUtils.put(key, value)

    @JvmStatic
    fun save(key: String, value: String?) = putString(key, value)

    @JvmStatic @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = SPStaticUtils.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = SPStaticUtils.put(key, value)

    @JvmStatic @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = SPStaticUtils.getInt(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = SPStaticUtils.put(key, value)

    @JvmStatic @JvmOverloads
    fun getDouble(key: String, default: Double = 0.0): Double =
        SPStaticUtils.getString(key, default.toString()).toDoubleOrNull() ?: default

    @JvmStatic
    fun putDouble(key: String, value: Double) = SPStaticUtils.put(key, value.toString())

    @JvmStatic
    fun remove(key: String) = SPStaticUtils.remove(key)
}
