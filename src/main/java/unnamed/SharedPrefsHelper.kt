package unnamed

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils

/** Switches and flags of the app's modules, kept through blankj's SPStaticUtils in a store of their own. */
object SharedPrefsHelper {
    const val STORE = "module_switches"

    private val store: SPUtils get() = SPUtils.getInstance(STORE)

    @JvmStatic
    fun put(key: String, value: Int) = SPStaticUtils.put(key, value, store)

    @JvmStatic
    fun putString(key: String, value: String?) = SPStaticUtils.put(key, value, store)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = SPStaticUtils.put(key, value, store)

    @JvmStatic
    fun getInt(key: String): Int = SPStaticUtils.getInt(key, 0, store)

    @JvmStatic @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = SPStaticUtils.getBoolean(key, default, store)
}
