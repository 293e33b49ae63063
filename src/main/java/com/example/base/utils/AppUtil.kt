/*
 * Small app-level helpers: reading this app's version name, copying text through StringUtil, and
 * checking whether another package is installed.
 */
package com.example.base.utils

import android.content.Context
import android.content.pm.PackageManager
import com.example.base.BaseApplication

object AppUtil {

    /**
     * Looks up this app's own package, so NameNotFoundException is not expected; a null
     * versionName becomes an empty string.
     */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun copyContent(str: String?) {
        StringUtil.copyContent(str)
    }

    /** Whether the app with this package name is installed. */
    fun isInstallByread(packageName: String): Boolean = try {
        // Where package visibility filtering applies, a package hidden from this app also throws
        // NameNotFoundException and so yields false.
        BaseApplication.instance!!.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
