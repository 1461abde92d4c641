/*
 * Shows a notification that opens LaunchAdOutActivity when tapped. On Huawei ROMs it hands off
 * entirely to HwNotification. On other ROMs it builds four RemoteViews layouts and passes them,
 * with a push icon and a launch Intent, to NewFlowNotification.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.widget.RemoteViews
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.utils.Rom
import com.renrilin.stepaward.module.lauch.LaunchAdOutActivity
import com.renrilin.stepaward.module.notify.HwNotification
import com.noah.flownotify.NewFlowNotification

object HighLevelNotifier {

    
    fun showNotification(context: Application) {
        // The ROM check picks one of two separate display paths, so nothing built in the else
        // branch is used on Huawei devices.
        if (Rom.isHuawei()) {
            HwNotification.show(context)
        } else {
            val packageName = context.packageName
            // Every RemoteViews uses this app's own package name, so the layout ids must come from
            // this app's resources.
            val builderIncludeFirst: RemoteViews = RemoteViews(packageName, R.layout.notify_high_level_first)
            val builderIncludeSecond: RemoteViews = RemoteViews(packageName, R.layout.notify_high_level_second)
            val builderIncludeThird: RemoteViews = RemoteViews(packageName, R.layout.notify_high_level_third)
            val builderIncludeFour: RemoteViews = RemoteViews(packageName, R.layout.notify_high_level_four)
            // The list keeps the order first, second, third, four, and that order is what
            // NewFlowNotification receives.
            val views = ArrayList<RemoteViews>()
            views.add(builderIncludeFirst)
            views.add(builderIncludeSecond)
            views.add(builderIncludeThird)
            views.add(builderIncludeFour)
            val toLaunch = Intent(context, LaunchAdOutActivity::class.java)
            toLaunch.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            NewFlowNotification.show(context, R.drawable.push, views, toLaunch)
        }

    }


}
