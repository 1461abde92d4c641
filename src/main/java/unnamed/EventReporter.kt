package unnamed

import android.util.Log

/** What the app reports goes to the Android log (its analytics SDK isn't served). */
object EventReporter {
    private const val TAG = "EventReporter"

    @JvmStatic
    fun report(message: String) = log(message)

    @JvmStatic
    fun report(message: String, tag: String) = logTagged(message, tag)

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun logTagged(message: String, tag: String) {
        Log.d(TAG, "[$tag] $message")
    }
}
