package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.network.response.IResponse
import com.cyridor.yun.common.base.services.function.FunctionInnerBuy
import scenesdk.SceneSdk

object EventTracker2 {
    /** Opens the link a launching tab carries. */
    @JvmStatic
    fun launch(context: Context, link: String?) {
        EventTracker.track("tab_launch", link ?: "")
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun track(event: String, value: String) = EventTracker.track(event, value)

    @JvmStatic
    fun trackEvent(event: String, value: String) = EventTracker.track(event, value)

    private val innerBuy = FunctionInnerBuy()

    @JvmStatic
    fun getInnerBuy(): FunctionInnerBuy = innerBuy

    /** Closes the account on the server; the app then forgets the user and closes its screens. */
    @JvmStatic
    fun deactivateAccount(activity: Activity) {
        NetRequest.build(ApiUrls.getUrl("/api/user/deactivate")).request(object : IResponse<Any?> {
            override fun onSuccess(result: Any?) {
                SPUtils.getInstance(PreferenceStore.STORE).clear()
                ActivityUtils.finishAllActivities()
            }

            override fun onFailure(code: String, msg: String) = ToastUtils.showShort(msg)
        })
    }

    /** Reports the launch and hands it to the scene SDK, which opens its page. */
    @JvmStatic
    fun launchSceneSdk(activity: Activity?, message: String) {
        track("scene_page", message)
        SceneSdk.launchPage(activity, message)
    }
}
