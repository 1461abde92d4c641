/*
 * Runs tasks on the main thread through blankj, or on ThreadHelper's single background thread.
 */
package unnamed

import com.blankj.utilcode.util.ThreadUtils as BlankjThreadUtils

object ThreadUtils {
    @JvmStatic
    fun runOnMainThread(task: Runnable) = BlankjThreadUtils.runOnUiThread(task)

    @JvmStatic
    fun runInBackground(task: Runnable) = ThreadHelper.execute(task)
}
