/*
 * Runs one server exchange per request call. param gathers values in a JSON body, and request
 * hands the work to a shared cached thread pool. post does the blocking HTTP POST, and the
 * answer's code picks onSuccess or onFailure, each posted to the main thread. Every exception
 * (network, HTTP status or parsing) becomes onFailure with code "-1".
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * A request to the app's server: a JSON body is posted, the answer is {"code", "msg", "data"}; code
 * "0" hands data, parsed to the type the response names, to onSuccess on the main thread.
 */
class NetRequest private constructor(private val url: String) {
    private val body = JSONObject()

    /**
     * Returns this request for chaining; a second param with the same name overwrites the first.
     */
    fun param(name: String, value: Any?): NetRequest = apply { body[name] = value }

    fun <T> request(response: IResponse<T>) {
        // The handler is bound to the main looper, so callbacks land on the main thread whichever
        // thread called request.
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                val answer = JSON.parseObject(post())
                val code = answer.getString("code") ?: ""
                // The code is compared as a string, so a missing code becomes "" and fails, while
                // a numeric 0 in the JSON still reads as "0".
                if (code != "0") {
                    main.post { response.onFailure(code, answer.getString("msg") ?: "") }
                    return@execute
                }
                // dataType yields, for example, List<MainTabBean> for an
                // IResponse<List<MainTabBean>>, so lists parse to their element type.
                val data: T = JSON.parseObject(answer.getString("data"), dataType(response))
                main.post { response.onSuccess(data) }
            } catch (e: Exception) {
                main.post { response.onFailure("-1", e.toString()) }
            }
        }
    }

    private fun post(): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toJSONString().toByteArray()) }
            // Any status other than 200 throws, and request turns that into onFailure("-1", ...).
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("HTTP ${connection.responseCode} for $url")
            }
            return connection.inputStream.use { String(it.readBytes()) }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /**
         * A cached pool gives each request an idle or new thread, so requests run at once and
         * their callbacks may arrive in any order.
         */
        private val executor = Executors.newCachedThreadPool()

        @JvmStatic
        fun build(url: String): NetRequest = NetRequest(url)

        /** The T of the IResponse<T> that the response's class implements. */
        private fun dataType(response: IResponse<*>): Type {
            // The walk goes up from the response's own class, because the IResponse<T> declaration
            // may sit on a superclass.
            var type: Class<*>? = response.javaClass
            while (type != null) {
                type.genericInterfaces.filterIsInstance<ParameterizedType>()
                    .firstOrNull { it.rawType == IResponse::class.java }
                    ?.let { return it.actualTypeArguments[0] }
                type = type.superclass
            }
            // With no parameterized IResponse found, data is parsed as a plain JSON value rather
            // than T.
            return Any::class.java
        }
    }
}
