package unnamed

import android.os.Handler
import android.os.Looper

object ThreadHelper {
    private val main = Handler(Looper.getMainLooper())

    /** Runs the block on the main thread's next turn. */
    @JvmStatic
    fun post(block: () -> Unit) {
        main.post(block)
    }
}
