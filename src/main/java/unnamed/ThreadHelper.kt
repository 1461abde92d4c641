package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object ThreadHelper {
    private val main = Handler(Looper.getMainLooper())
    private val background = Executors.newSingleThreadExecutor()

    /** Runs the block on the main thread's next turn. */
    @JvmStatic
    fun post(block: () -> Unit) {
        main.post(block)
    }

    /** Runs the task off the main thread. */
    @JvmStatic
    fun execute(task: Runnable) = background.execute(task)
}
