package unnamed

import com.alibaba.fastjson.JSON
import com.renrilin.stepaward.base.bean.MyTip
import wendu.dsbridge.CompletionHandler

/** Hands the places found to the page as a JSON list ("[]" when none). */
class SearchPoiCallback(private val handler: CompletionHandler<Any?>?) {
    fun onResult(tips: List<MyTip>?) {
        handler?.complete(JSON.toJSONString(tips ?: emptyList<MyTip>()))
    }
}
