package unnamed

import android.content.Context

object ContextHelper {
    /** The application's context, which outlives the page that asks. */
    @JvmStatic
    fun from(context: Context): Context = context.applicationContext
}
