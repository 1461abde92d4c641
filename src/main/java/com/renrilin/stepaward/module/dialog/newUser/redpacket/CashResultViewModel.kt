/*
 * Holds the new-user reward LiveData, taken from its RewardRepository, together with the message
 * and visibility state. requestReward resets that state and then asks the same repository for the
 * reward.
 */
package com.renrilin.stepaward.module.dialog.newUser.redpacket

import android.view.View
import com.blizzard.tool.base.live.Live
import com.blizzard.tool.base.viewmodel.AbstractViewModel
import unnamed.RewardRepository
import unnamed.StringDecoder

class CashResultViewModel : AbstractViewModel() {
    val repository = RewardRepository()

    /**
     * 新人奖励数据
     */
    val rewardLive = repository.newPeopleRewardLive()

    /**
     * 消息文案
     */
    val messageLive = Live<String>()

    /**
     * 显示
     */
    private val visibilityLive = Live<Int>()

    private var counterLive = Live<Int>()

    /**
     * 关闭按钮的可见性
     */
    var progressLive = Live<Int>()



    /**
     * Each call resets the state before the request, and setting progressLive to 0 (View.VISIBLE)
     * shows the close button.
     */
    fun requestReward(type: String) {
        visibilityLive.value = View.INVISIBLE
        messageLive.value = StringDecoder.decode("")
        counterLive.value = 0
        progressLive.value = 0

        // The type argument is passed through unchanged as the second parameter.
        repository.requestReward(1, type, 0)
    }
}
