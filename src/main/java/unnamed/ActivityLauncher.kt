package unnamed

import android.content.Intent
import com.blankj.utilcode.util.Utils

/** Starts a screen from outside any screen (a service), in a task of its own when asked. */
object ActivityLauncher {
    fun start(intent: Intent, newTask: Boolean) {
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.getApp().startActivity(intent)
    }
}
