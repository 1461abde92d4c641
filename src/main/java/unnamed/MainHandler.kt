/*
 * Posts work to the main thread's looper from any thread, after the given number of milliseconds.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = handler.postDelayed(task, delayMillis)
}
