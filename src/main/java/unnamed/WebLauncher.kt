package unnamed

import android.content.Context
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity

object WebLauncher {
    /** Opens a web page in the app's web screen. */
    @JvmStatic
    fun open(context: Context, url: String, showTitle: Boolean, title: String) =
        OnlineCustomerServiceWebViewActivity.start(context, url, if (showTitle) title else "")
}
