package unnamed

import android.os.Looper
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/** The server stand-in with the app's base_url pointed at it, and waiting on the main looper. */
object TestSupport {
    private val server: StubServer by lazy { StubServer(File("stubs/server-data"), 0).start() }

    fun useServer(path: String = "") = System.setProperty("base_url", server.url + path)

    /** blankj keeps its stores across tests: empty them. */
    fun clearPreferences() {
        SPStaticUtils.clear(true)
        SPUtils.getInstance(PreferenceStore.STORE).clear(true)
        SPUtils.getInstance(SharedPrefsHelper.STORE).clear(true)
    }

    /** ARouter keeps the first test's Application: hand it this test's. */
    fun routeFromThisApp() = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, org.robolectric.RuntimeEnvironment.getApplication())

    fun clearSettings(vararg names: String) = names.forEach { System.clearProperty(it) }

    fun waitMain(seconds: Int = 5, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(5)
        }
    }
}
