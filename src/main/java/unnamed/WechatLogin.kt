package unnamed

import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/** Hands the signed-in user's WeChat details to the page. */
class WechatLoginSuccess(private val handler: CompletionHandler<Any?>) : (Map<String, String>) -> Unit {
    override fun invoke(user: Map<String, String>) = handler.complete(JSONObject(user).toString())
}

/** Tells the page that nobody signed in, and why. */
class WechatLoginFailure(private val handler: CompletionHandler<Any?>) : (String) -> Unit {
    override fun invoke(reason: String) = handler.complete(JSONObject().put("error", reason).toString())
}
