package unnamed

import java.util.Calendar

object TimeConfig {
    /** Today at the hour given, in milliseconds. */
    @JvmStatic
    fun getTodayAtHour(hour: Int): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
