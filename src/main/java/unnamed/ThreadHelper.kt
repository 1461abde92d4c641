package unnamed

import java.util.concurrent.Executors

object ThreadHelper {
    private val background = Executors.newSingleThreadExecutor()

    /** Runs the block on the main thread's next turn. */
    @JvmStatic
    fun post(block: () -> Unit) {
        MainHandler.postDelayed(block, 0)
    }

    /** Runs the task off the main thread. */
    @JvmStatic
    fun execute(task: Runnable) = background.execute(task)
}
