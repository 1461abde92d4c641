/*
 * Requests the my-view-pop-ups A/B test path under the server's base URL, answering through the
 * given response.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse
import com.renrilin.stepaward.business.net.bean.abtest.ABTestMyViewPopUpsInfo

object AbTestApi {
    @JvmStatic
    fun requestMyViewPopUps(response: IResponse<ABTestMyViewPopUpsInfo>) =
        NetRequest.build(ApiUrls.getUrl("/api/abtest/my-view-pop-ups")).request(response)
}
