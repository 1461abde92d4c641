/*
 * Each call posts an empty JSON body to one server path through NetRequest and returns at once.
 * The parsed answer reaches the given response later, on the main thread.
 */
package unnamed

import com.blizzard.tool.network.response.IResponse
import com.renrilin.stepaward.base.bean.MainTabBean
import com.renrilin.stepaward.business.net.bean.guide.GuideRewardInfo

object MainApi {
    @JvmStatic
    fun requestMainTabs(response: IResponse<List<MainTabBean>>) =
        NetRequest.build(ApiUrls.getUrl("/api/main/tabs")).request(response)

    @JvmStatic
    fun requestDisplayCount(response: IResponse<Int>) =
        NetRequest.build(ApiUrls.getUrl("/api/main/display-count")).request(response)

    @JvmStatic
    fun requestGuideReward(response: IResponse<GuideRewardInfo>) =
        NetRequest.build(ApiUrls.getUrl("/api/guide/reward")).request(response)
}
