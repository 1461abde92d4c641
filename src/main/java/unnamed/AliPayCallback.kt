package unnamed

import org.json.JSONObject

/** Where the answer of an Alipay payment goes; the payment's page hands it on. */
object AliPayCallback {
    private var callback: ResultCallback<JSONObject>? = null

    @JvmStatic
    fun setCallback(callback: ResultCallback<JSONObject>?) {
        this.callback = callback
    }

    /** The payment's answer; the callback answers once. */
    @JvmStatic
    fun onResult(result: JSONObject?, error: String) {
        val current = callback ?: return
        callback = null
        if (result != null) current.onSuccess(result) else current.onFailure(error)
    }
}
