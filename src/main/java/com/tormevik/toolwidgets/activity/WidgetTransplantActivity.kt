/*
 * Acts as a routing page for widgets: it reads four int extras (each defaulting to -1) under keys
 * held in the companion and performs the action for the first value that matches, in the order 40,
 * 30, 50, 90. Each action opens a page or an installed app, then reports through ReportLogger
 * using the current user type. Action 90 also refreshes user info and records a per-device
 * afternoon or evening flag. The page shows nothing of its own and finishes on every path.
 */
package com.tormevik.toolwidgets.activity

import android.content.Intent
import android.view.LayoutInflater
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.tormevik.toolwidgets.databinding.ActivityWidgetTransplantBinding
import unnamed.AppManager
import unnamed.DeviceInfo
import unnamed.IntentExtras
import unnamed.PreferenceStore
import unnamed.ReportLogger
import unnamed.StringDecoder
import unnamed.TimeConfig

/**
 * 小组件功能转移页面
 */
class WidgetTransplantActivity : AbstractActivity<ActivityWidgetTransplantBinding>() {

    /**
     * This page observes no events.
     */
    override fun observeEvents() {

    }

    companion object {
        /**
         * 以下几拓展参数是做多个小组件的跳转处理，使逻辑都收归此页面，每个小组件都用此方法做跳转
         * 新增的小组件的打开application的方案，都在此处处理即可
         */
        @JvmField
        val EXTRA_ACTION_30 = StringDecoder.decode("")
        @JvmField
        val EXTRA_ACTION_40 = StringDecoder.decode("")
        @JvmField
        val EXTRA_ACTION_50 = StringDecoder.decode("")
        @JvmField
        val EXTRA_ACTION_90 = StringDecoder.decode("")
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWidgetTransplantBinding {
        return ActivityWidgetTransplantBinding.inflate(inflater)
    }

    override fun setupView() {
        if (intent == null) {
            finish()
        }

        // 小组件提供的参数处理
        val extraAction30 = intent.getIntExtra(EXTRA_ACTION_30, -1)
        val extraAction40 = intent.getIntExtra(EXTRA_ACTION_40, -1)
        val extraAction50 = intent.getIntExtra(EXTRA_ACTION_50, -1)
        val extraAction90 = intent.getIntExtra(EXTRA_ACTION_90, -1)

        // -1 means "extra absent". An extra with some other value, for example 5 under
        // EXTRA_ACTION_40, gets past this check but matches no branch, so nothing launches and the
        // final finish closes the page.
        if (extraAction40 == -1 && extraAction30 == -1 && extraAction50 == -1 && extraAction90 == -1) {
            finish()
        } else {
            // The first true condition wins, so if both the 40 and 30 extras carry their values,
            // only the 40 branch runs.
            when {
                extraAction40 == 40 -> {
                    val activityClass = AppManager.getInstance().getPageProvider().getFeaturePage().javaClass
                    val intent = Intent(this, activityClass)
                    // CLEAR_TASK together with NEW_TASK clears the existing task, making the
                    // feature page its root.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    ReportLogger.report(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            AppManager.getInstance().getUserInfo().getUserType(),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    )
                }
                extraAction30 == 30 -> {
                    launchInstalledApp()
                    ReportLogger.report(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        AppManager.getInstance().getUserInfo().getUserType(),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                }
                extraAction50 == 50 -> {
                    val activityClass = AppManager.getInstance().getPageProvider().getMainPage().javaClass
                    val intent = Intent(this, activityClass)
                    // NEW_TASK alone keeps the existing task, and the intent is tagged with a
                    // source before starting.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    IntentExtras.putSource(intent, StringDecoder.decode(""))
                    startActivity(intent)
                    ReportLogger.report(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            AppManager.getInstance().getUserInfo().getUserType(),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    )
                }
                extraAction90 == 90 -> {
                    // User info is refreshed before the report reads the user type.
                    AppManager.getInstance().getUserInfo().update(applicationContext)

                    val activityClass = AppManager.getInstance().getPageProvider().getMainPage().javaClass
                    val intent = Intent(this, activityClass)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    ReportLogger.report(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            AppManager.getInstance().getUserInfo().getUserType(),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    )

                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    // The device id prefix makes each flag key specific to this device.
                    val countKeyAfternoon = DeviceInfo.getDeviceId() + StringDecoder.decode("")
                    val countKeyEvening = DeviceInfo.getDeviceId() + StringDecoder.decode("")
                    val now = System.currentTimeMillis()
                    // From 12:00 through 18:00 inclusive counts as afternoon, and after 18:00 as
                    // evening. So 15:00 and exactly 18:00 set the afternoon flag, 19:00 sets the
                    // evening flag, and 10:00 sets neither.
                    if (now >= TimeConfig.getTodayAtHour(12).toLong() && now <= TimeConfig.getTodayAtHour(18).toLong()) {
                        PreferenceStore.putBoolean(countKeyAfternoon, true)
                    } else if (now >= TimeConfig.getTodayAtHour(18).toLong()) {
                        PreferenceStore.putBoolean(countKeyEvening, true)
                    }

                    ReportLogger.report(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        AppManager.getInstance().getUserInfo().getUserType(),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                }
            }
        }
        // Runs after whichever branch was taken, so the page closes once it has dispatched.
        finish()
    }

    /**
     * When the app is installed, it fetches that package's launch intent, adds a boolean extra and
     * starts it. A null launch intent starts nothing.
     */
    fun launchInstalledApp() {
        // 检查应用是否安装
        val isInstalled: Boolean = AppUtils.isAppInstalled(StringDecoder.decode(""))
        if (!isInstalled) {
            ToastUtils.showLong(StringDecoder.decode(""))
            // Returns without launching, and setupView still calls finish after this.
            this@WidgetTransplantActivity.finish()
            return
        }

        // 获取意图
        val intent: Intent? =
            packageManager.getLaunchIntentForPackage(StringDecoder.decode(""))
        if (intent != null) {
            // 添加额外信息
            intent.putExtra(StringDecoder.decode(""), true)
        }

        // 启动目标应用
        if (intent != null) startActivity(intent)
    }
}
