/*
 * Drives an in-app APK update. judge shows an update dialog, accepting it requests storage
 * permission, and a grant starts DownloadService with the download URL while a progress dialog is
 * shown. Progress, success and failure come back as broadcasts to a receiver registered in init,
 * which updates or closes the progress dialog. On failure, a retry dialog either restarts the
 * download or finishes all activities and kills the process. The version name and URL that judge
 * saves are read by the later steps, and unregisterReceiver releases the receiver from the
 * activity.
 */
package com.example.base.update

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Process
import com.example.base.activity.CommonBaseActivity
import com.example.base.manager.ActivityCollector
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * update entry management, use: UpdateManager(activity).judge(versionData)
 */
class UpdateManager(activity: CommonBaseActivity) {
    var activity: CommonBaseActivity? = activity
    var updateDialog: UpdateDialog? = null
    var downloadDialog: DownloadApkDialog? = null
    var updateFailDialog: UpdateFailDialog? = null
    var version_name: String? = null
    var apk_download_url: String? = null

    /**
     * 1  check version
     */
    fun judge(versionData: VersionResult.VersionData?) {
        // Only an is_new value equal to "0" starts the flow; any other value does nothing, and
        // versionData must not be null.
        if (versionData!!.is_new.equals("0")) {
            version_name = versionData.version
            apk_download_url = versionData.url
            showUpdateDialog(versionData)
        }
    }

    /**
     * 2, show update dialog
     */
    fun showUpdateDialog(versionData: VersionResult.VersionData) {
        updateDialog = UpdateDialog(activity!!, versionData.version, versionData.content, versionData.is_need_update)
        updateDialog!!.setOkLisenter(object : UpdateDialog.onOkLisenter {
            override fun OK() {
                check_permission()
            }
        })
        updateDialog!!.show()
    }

    /**
     * 3, check permission
     */
    fun check_permission() {
        XXPermissions.with(activity!!)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // The download starts only when every requested permission is granted; a
                    // partial grant does nothing.
                    if (all) {
                        toDownloadApkFile()
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // Hands the denied permissions to XXPermissions.startPermissionActivity;
                    // nothing here resumes the download afterward.
                    XXPermissions.startPermissionActivity(activity!!, permissions)
                }
            })
    }

    /**
     * 4 : download file
     */
    private fun toDownloadApkFile() {
        // Needs version_name from judge. On a retry, a new progress dialog replaces the old
        // reference, so the receiver always drives the latest one.
        downloadDialog = DownloadApkDialog(activity!!, version_name!!)
        downloadDialog!!.show()
        val intent = Intent(activity, DownloadService::class.java)
        // The service gets the URL from the "URL" extra.
        intent.putExtra("URL", apk_download_url)
        activity!!.startService(intent)
    }

    /**
     * show update fail dialog
     */
    fun showUpdateFailDialog() {
        updateFailDialog = UpdateFailDialog(activity!!)
        updateFailDialog!!.setMessage("\u5347\u7ea7\u4e0b\u8f7d\u5931\u8d25,\u8bf7\u91cd\u65b0\u4e0b\u8f7d\u3002", "\u786e\u5b9a", "\u53d6\u6d88")
        updateFailDialog!!.setOkLisenter(object : UpdateFailDialog.onOkLisenter {
            override fun OK() {
                toDownloadApkFile()
            }

            override fun cancel() {
                // Clears the service's shared downloading flag, then finishes every tracked
                // activity and kills the process, so declining a retry exits the app.
                DownloadService.onDownloading = false
                ActivityCollector.finishAll()
                Process.killProcess(Process.myPid())
                System.exit(0)
            }
        })
        updateFailDialog!!.show()
    }

    /**
     * 5, listening to download progress, success or failure
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Broadcasts are ignored unless the progress dialog exists and is showing, so a
            // broadcast that arrives after dismissal changes nothing.
            if (downloadDialog != null && downloadDialog!!.isShowing()) {
                if (UpdateConstant.VERSIN_DOWNLOAD_SUCCESS == action) {
                    downloadDialog!!.setProgressBar(100)
                    downloadDialog!!.dismiss()
                } else if (UpdateConstant.VERSION_DOWNLOADING == action) {
                    // Progress defaults to 0 when the extra is missing.
                    val progress = intent.getIntExtra("progress", 0)
                    downloadDialog!!.setProgressBar(progress)
                } else if (UpdateConstant.VERSION_DOWNLOAD_FAIL == action) {
                    // Resets the bar and closes the progress dialog before the retry dialog opens.
                    downloadDialog!!.setProgressBar(0)
                    downloadDialog!!.dismiss()

                    //show it after the download fails
                    showUpdateFailDialog()
                }
            }
        }
    }

    /**
     * 6, unregister broadcast
     */
    fun unregisterReceiver() {
        // Pairs with the registration in init and is needed to detach the receiver from the
        // activity.
        activity!!.unregisterReceiver(receiver)
    }

    init {
        // Runs after the receiver property is set, because Kotlin runs property initializers and
        // init blocks in declaration order.
        val intentFilter = IntentFilter()
        intentFilter.addAction(UpdateConstant.VERSIN_DOWNLOAD_SUCCESS)
        intentFilter.addAction(UpdateConstant.VERSION_DOWNLOAD_FAIL)
        intentFilter.addAction(UpdateConstant.VERSION_DOWNLOADING)
        intentFilter.addAction(UpdateConstant.VERSION_FORCE_UPDATE)
        // On API 33 and later, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; older
        // versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(receiver, intentFilter)
        }
    }
}
