/*
 * Shows a short toast; a null context makes the call do nothing.
 */
package unnamed

import android.content.Context
import android.widget.Toast

object NoticeUtils {
    @JvmStatic
    fun show(context: Context?, message: String) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
