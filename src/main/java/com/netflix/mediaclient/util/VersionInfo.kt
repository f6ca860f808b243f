/*
 * Reads the install time and version name from the app's PackageInfo, where a missing version name
 * becomes an empty string, and returns a constant SDK version.
 */
package com.netflix.mediaclient.util

import android.content.Context

/**
 * Versions and install time of the SDK and of the app it runs in.
 */
object VersionInfo {
    private const val SDK_VERSION = "1.0"

    /** When the app was first installed, in milliseconds since the epoch. */
    @JvmStatic
    fun getInstallTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    /**
     * Returns the compile-time constant, not anything read from the package.
     */
    @JvmStatic
    fun getSdkVersion(): String = SDK_VERSION

    /** The app's version name. */
    @JvmStatic
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
