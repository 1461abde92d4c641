package unnamed

import java.net.URLEncoder

/** Gives a page URL the app's product id, and encodes it when asked. */
class UrlHelper {
    fun processUrl(url: String?, encode: Boolean): String {
        if (url.isNullOrEmpty()) return ""
        val processed = UrlUtils.appendParam(url, "prdid=" + AppManager.getInstance().getConfig().getProductId())
        return if (encode) URLEncoder.encode(processed, "UTF-8") else processed
    }
}
