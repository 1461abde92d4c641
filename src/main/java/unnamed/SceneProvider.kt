/*
 * An ARouter provider contract for starting scans and reacting to permission denial or guide
 * dismissal.
 */
package unnamed

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface SceneProvider : IProvider {
    fun navigateToScan(value: String, enabled: Boolean)

    fun onPermissionDenied(activity: Activity)

    fun dismissGuide(activity: Activity)
}
