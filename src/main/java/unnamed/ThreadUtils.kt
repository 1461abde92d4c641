package unnamed

import com.blankj.utilcode.util.ThreadUtils as BlankjThreadUtils
import java.util.concurrent.Executors

object ThreadUtils {
    private val background = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun runOnMainThread(task: Runnable) = BlankjThreadUtils.runOnUiThread(task)

    @JvmStatic
    fun runInBackground(task: Runnable) = background.execute(task)
}
