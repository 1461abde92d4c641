/*
 * Requests the plaque config list through NetRequest; the answer arrives later, on the main
 * thread, through the response.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse
import com.renrilin.stepaward.business.net.bean.account.PlaqueConfig

object PlaqueConfigApi {
    @JvmStatic
    fun requestPlaqueConfig(response: IResponse<List<PlaqueConfig>>) {
        NetRequest.build(ApiUrls.getUrl("/api/plaque/config")).request(response)
    }
}
