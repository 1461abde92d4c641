package unnamed

import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/** Hands a location to the page: {"latitude", "longitude"}, or {} when there is none. */
class LocationCompletion(private val handler: CompletionHandler<Any?>) : (Double?, Double?) -> Unit {
    override fun invoke(latitude: Double?, longitude: Double?) {
        val data = JSONObject()
        if (latitude != null && longitude != null) data.put("latitude", latitude).put("longitude", longitude)
        handler.complete(data.toString())
    }
}
