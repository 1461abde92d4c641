package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

object EventTracker2 {
    /** Opens the link a launching tab carries. */
    @JvmStatic
    fun launch(context: Context, link: String?) {
        EventTracker.track("tab_launch", link ?: "")
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun track(event: String, value: String) = EventTracker.track(event, value)
}
