/*
 * Provides typed getters and setters over one named SharedPreferences store. Each getter returns
 * its default when the key is absent, and save is another name for putString.
 */
package unnamed

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils

/** The app's preferences, kept through blankj's SPStaticUtils in a store of their own. */
object PreferenceStore {
    const val STORE = "preference_store"

    /**
     * The store is looked up on every access rather than held in a field.
     */
    private val store: SPUtils get() = SPUtils.getInstance(STORE)

    @JvmStatic @JvmOverloads
    fun getString(key: String, default: String = ""): String = SPStaticUtils.getString(key, default, store)

    @JvmStatic
    fun putString(key: String, value: String?) = SPStaticUtils.put(key, value, store)

    @JvmStatic
    fun save(key: String, value: String?) = putString(key, value)

    @JvmStatic @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = SPStaticUtils.getBoolean(key, default, store)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = SPStaticUtils.put(key, value, store)

    @JvmStatic @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = SPStaticUtils.getInt(key, default, store)

    @JvmStatic
    fun putInt(key: String, value: Int) = SPStaticUtils.put(key, value, store)

    /**
     * Doubles are kept as text: putDouble writes 1.5 as "1.5" and getDouble parses it back. Text
     * that is not a number, say "abc", yields the default.
     */
    @JvmStatic @JvmOverloads
    fun getDouble(key: String, default: Double = 0.0): Double =
        SPStaticUtils.getString(key, default.toString(), store).toDoubleOrNull() ?: default

    @JvmStatic
    fun putDouble(key: String, value: Double) = SPStaticUtils.put(key, value.toString(), store)

    @JvmStatic
    fun remove(key: String) = SPStaticUtils.remove(key, store)
}
