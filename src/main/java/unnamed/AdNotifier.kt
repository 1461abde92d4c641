package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Keys that mark what happened today, and the time a mark was set. */
object AdNotifier {
    /** Today, so that a flag stored under it lasts one day. */
    @JvmStatic
    fun getKey(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /** The time now, stored as the moment of a check. */
    @JvmStatic
    fun getAltKey(): String = System.currentTimeMillis().toString()

    @JvmStatic
    fun getKeySuffix(): String = getKey()

    /** Whether the live wallpaper is being previewed, when reminders hold back. */
    @Volatile
    private var previewing = false

    @JvmStatic
    fun setPreviewing(previewing: Boolean) {
        this.previewing = previewing
    }

    @JvmStatic
    fun isPreviewing(): Boolean = previewing
}
