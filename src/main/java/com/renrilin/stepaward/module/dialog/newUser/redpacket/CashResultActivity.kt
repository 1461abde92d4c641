/*
 * Shows the new-user reward result on a route path. initData sends the reward request using the
 * injected extraMessage, then handles each reward by adding it to a stored running total and
 * showing the amount. initView wires the close button and binds the message text and the close
 * button's visibility to the view model.
 */
package com.renrilin.stepaward.module.dialog.newUser.redpacket

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.renrilin.stepaward.base.activity.BaseBindActivity
import com.renrilin.stepaward.databinding.ActivityCashResultBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmField
import unnamed.PreferenceStore
import unnamed.StringDecoder
import unnamed.click
import unnamed.formatDecimal

@Route(path = "/result/CashResultActivity")
class CashResultActivity : BaseBindActivity<ActivityCashResultBinding>() {

    private val viewModel by viewModels<CashResultViewModel>()

    /**
     * 要传输的数据
     */
    @Autowired
    @JvmField
    var extraMessage = ""

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityCashResultBinding.inflate(inflater)

    override fun initData() {
        viewModel.requestReward(extraMessage)
        viewModel.rewardLive.liveObserve {
            // Reads the stored double, adds this reward and writes it back, so every emission of
            // rewardLive adds to the total again.
            PreferenceStore.putDouble(
                StringDecoder.decode(""),
                PreferenceStore.getDouble(StringDecoder.decode("")) + it.getRewardCoid().toDouble()
            )
            // The raw value is divided by 10000 before formatting, so 12345 becomes 1.2345.
            binding.tvAmount.text =
                (it.getRewardCoid().toDouble() / 10000).formatDecimal(2)
        }
    }

    override fun initView() {
        binding.btnClose.click {
            finish()
        }
        viewModel.messageLive.liveObserve {
            binding.tvMessage.text = it
        }
        viewModel.progressLive.liveObserve {
            // The Int is used directly as a View visibility constant, and the 0 set by
            // requestReward equals View.VISIBLE.
            binding.btnClose.visibility = it
        }
    }
}
