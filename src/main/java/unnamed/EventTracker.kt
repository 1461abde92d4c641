package unnamed

import android.util.Log

/** Tracked events go to the Android log (the analytics SDK isn't served). */
object EventTracker {
    @JvmStatic
    fun track(event: String, value: String) {
        Log.i("EventTracker", "$event: $value")
    }

    @JvmStatic
    fun trackEvent(event: String, value: String) = track(event, value)
}
