package unnamed

object UrlUtils {
    /** Adds "name=value" to the URL's query. */
    @JvmStatic
    fun appendParam(url: String, param: String): String {
        if (param.isEmpty()) return url
        return url + (if (url.contains('?')) "&" else "?") + param
    }
}
