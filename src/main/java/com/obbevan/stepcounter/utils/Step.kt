/*
 * Requests the activity-recognition permission needed for step counting and starts the step
 * counter once it is granted. A stored flag lets the guide screen appear only until its first
 * callback. After that, the user is told by a toast to enable the permission in settings. If the
 * permission is already held, or the OS is API 28 or lower, a toast says no request is needed.
 */
package com.obbevan.stepcounter.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.obbevan.stepcounter.step.StepCounter
import unnamed.PreferenceStore

/**
 * 功能：步数
 */
object Step {

    fun requestStepCountPermission(context: Context) {
        try {
            //没有运动信息权限
            if (!PermissionUtils.isGranted(Manifest.permission.ACTIVITY_RECOGNITION) && Build.VERSION.SDK_INT > 28) {
                // The flag defaults to true, so the first request shows the guide. The callback
                // clears it whether or not access is granted.
                if (PreferenceStore.getBoolean("permissionStep",true)) {
                    PermissionGuideActivity.start(
                        ActivityUtils.getTopActivity() as FragmentActivity,
                        "允许我们访问您的健身运动权限，此权限用于记录您的步行数据，帮助我们更准确地统计您的步数、运动距离和卡路里等数据。",
                        { isSuccess, grantedList, deniedList ->
                            PreferenceStore.putBoolean("permissionStep", false)
                            if (isSuccess) {
                                // init is called before onStepShake on the same instance.
                                StepCounter.getInstance(context).init()
                                StepCounter.getInstance(context).onStepShake()
                            } else {
                                Toast.makeText(
                                    context,
                                    "请到设置中手动打开运动信息权限",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        },
                        Manifest.permission.ACTIVITY_RECOGNITION
                    )
                } else {
                    Toast.makeText(context, "请到设置中手动打开运动信息权限", Toast.LENGTH_LONG)
                        .show()
                }

            } else {
                // This branch is also reached on API 28 or lower, whatever isGranted returns.
                Toast.makeText(context, "已有运动信息权限，无需重复申请", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // Exceptions are only printed, so the user sees no toast.
            e.printStackTrace()
        }
    }

}
