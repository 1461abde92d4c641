/*
 * Starts a camera scan from a JSON request posted through ThreadHelper. When camera and storage
 * permissions are granted with no rationale pending, it opens the scanner route with the request's
 * scanType. Otherwise it shows a toast or starts a permission guide. A denial stored in shared
 * preferences under interfaceName turns later requests into that toast.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.image.scanner.R
import org.json.JSONObject

class ScanSceneInterface {

    fun scheduleScan(jsonObject: JSONObject?) {
        ThreadHelper.post {
            handleScanResult(jsonObject, this)
        }
    }

    /**
     * Also serves as the shared-preferences key for the stored denial flag.
     */
    val interfaceName = "SceneWebInterfaceImpl"

    val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Read fresh on each access, so every check and the guide use whatever activity is on top at
     * that moment.
     */
    val topActivity: Activity
        get() = ActivityUtils.getTopActivity()

    fun hasCameraPermissions(): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(topActivity, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun shouldShowRationale(): Boolean {
        // True if either permission wants a rationale, and that alone blocks direct navigation.
        return permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(topActivity, it) }
    }

    companion object {
        private fun handleScanResult(jsonObject: JSONObject?, self: ScanSceneInterface) {
            // A null object, an absent key or an empty value ends the request silently.
            val scanType = jsonObject?.optString("scanType").takeUnless { it.isNullOrEmpty() } ?: return

            // Fails early when there is no activity on top.
            self.topActivity

            if (self.hasCameraPermissions() && !self.shouldShowRationale()) {
                ARouter.getInstance()
                    .build("/scanner/ScanCameraActivity")
                    .withString("scanType", scanType)
                    .navigation()
                return
            }

            // Set by onPermissionResult after a denied guide, so one denial makes later requests
            // stop here.
            if (SharedPrefsHelper.getBoolean(self.interfaceName)) {
                ToastUtils.showShort("请前往应用设置打开相机权限")
                return
            }

            val reason = "使用${Utils.getApp().resources.getString(R.string.app_name)}用户识别、拍摄图片上传等功能"
            // The top activity must be a FragmentActivity for this cast; the callback uses only
            // the grant status.
            PermissionGuideActivity.start(self.topActivity as FragmentActivity, reason, { status, _, _ ->
                onPermissionResult(status, scanType, self)
            }, *self.permissions)
        }

        private fun onPermissionResult(status: Boolean, scanType: String, self: ScanSceneInterface) {
            // A grant opens the same scanner route as the direct path, while a denial stores the
            // flag checked above.
            if (status) {
                ARouter.getInstance()
                    .build("/scanner/ScanCameraActivity")
                    .withString("scanType", scanType)
                    .navigation()
            } else {
                SharedPrefsHelper.putBoolean(self.interfaceName, true)
            }
        }
    }
}
