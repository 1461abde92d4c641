package unnamed

import com.renrilin.stepaward.module.manage.FunctionConfigManage

/** Work the main page starts early: the function switches from the server. */
object PreloadTasks {
    @JvmStatic
    fun run() = FunctionConfigManage.requestConfig {}
}
