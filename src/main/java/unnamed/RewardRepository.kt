/*
 * requestReward posts type, source and multiple to the new-people reward path. A success is
 * published to the Live that newPeopleRewardLive exposes, and a failure is only reported through
 * EventReporter.
 */
package unnamed

import com.blizzard.tool.base.live.Live
import com.blizzard.tool.network.response.IResponse

/** Rewards from the server. */
class RewardRepository {
    private val newPeopleReward = Live<NewPeopleReward>()

    fun newPeopleRewardLive(): Live<NewPeopleReward> = newPeopleReward

    fun requestReward(type: Int, source: String, multiple: Int) {
        NetRequest.build(ApiUrls.getUrl("/api/reward/new-people"))
            .param("type", type).param("source", source).param("multiple", multiple)
            .request(object : IResponse<NewPeopleReward> {
                override fun onSuccess(result: NewPeopleReward) {
                    // This runs on the main thread, since NetRequest posts every callback there.
                    newPeopleReward.value = result
                }

                override fun onFailure(code: String, msg: String) {
                    EventReporter.report("reward failed: $code $msg", "reward")
                }
            })
    }
}
