package com.blizzard.tool.utils.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Shows why the app needs permissions, asks Android for them, and answers what was granted. */
class PermissionGuideActivity : AppCompatActivity() {
    fun interface OnPermissionResult {
        fun onResult(allGranted: Boolean, granted: List<String>, denied: List<String>)
    }

    private lateinit var permissions: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray()
        setContentView(TextView(this).apply {
            text = intent.getStringExtra(EXTRA_REASON)
            setPadding(48, 48, 48, 48)
        })
        if (savedInstanceState != null) return
        // a permission with no name can't be granted: it counts as denied without asking
        if (permissions.any { it.isEmpty() }) {
            answer(permissions.filter { it.isNotEmpty() && ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED })
            finish()
            return
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
    }

    /** Denied is what was asked less what is granted. */
    private fun answer(granted: List<String>) = answer(granted, permissions.filterNot { it in granted })

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        // an interrupted request answers with empty arrays: what was asked and not granted is denied
        answer(permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED })
        finish()
    }

    companion object {
        private const val REQUEST_CODE = 4097
        private const val EXTRA_REASON = "reason"
        private const val EXTRA_PERMISSIONS = "permissions"
        private var pending: OnPermissionResult? = null

        private fun answer(granted: List<String>, denied: List<String>) {
            val callback = pending
            pending = null
            callback?.onResult(denied.isEmpty(), granted, denied)
        }

        /** Answers at once when every permission is held; else shows the reason and asks. */
        @JvmStatic
        fun start(activity: FragmentActivity, reason: String, callback: OnPermissionResult, vararg permissions: String) {
            pending = callback
            if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                answer(permissions.toList(), emptyList())
                return
            }
            activity.startActivity(
                Intent(activity, PermissionGuideActivity::class.java)
                    .putExtra(EXTRA_REASON, reason).putExtra(EXTRA_PERMISSIONS, permissions)
            )
        }
    }
}
