/*
 * Sets a text view to the system's medium sans-serif face, normal style.
 */
package unnamed

import android.graphics.Typeface
import android.widget.TextView

object FontUtils {
    @JvmStatic
    fun setMediumFont(view: TextView) {
        view.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
}
