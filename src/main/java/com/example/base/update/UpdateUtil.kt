package com.example.base.update

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.example.base.BaseApplication
import java.io.File

/**
 * Locates the downloaded update APK in the app's external files directory and opens it in the
 * system installer through a FileProvider content URI.
 */
object UpdateUtil {
    /** Where DownloadService writes the new APK. */
    val versionFilePath: String?
        get() = File(BaseApplication.instance!!.getExternalFilesDir(null), "update.apk").path

    /** Opens the package installer on the downloaded APK. */
    fun installApk(context: Context) {
        // getUriForFile throws IllegalArgumentException unless a provider with this authority is
        // declared and its paths cover the file.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(versionFilePath!!))
        // NEW_TASK lets a context that is not an Activity start the installer, and the read grant
        // lets the installer open the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
