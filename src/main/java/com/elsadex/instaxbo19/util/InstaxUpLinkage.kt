/*
 * Hands one image file on disk to a companion app identified by package name, or opens a store
 * page when that app cannot be launched. The package name is chosen once from string resources by
 * the debug flag and is also used to build both store links. shareImageToUp is the only public
 * entry point. It wraps the file in a FileProvider Uri, retargets the companion's launch intent,
 * grants read access and starts the app.
 */
package com.elsadex.instaxbo19.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.elsadex.instaxbo19.R
import java.io.File

class InstaxUpLinkage(private val context: Context, private val imagePath: String) {

    private val instaxUPPackageName = when (BO19AppConstants.IS_DEBUG) {
        true -> context.getString(R.string.up_trial_package_name)
        false -> context.getString(R.string.up_release_package_name)
    }

    private val upPlayStoreLink = "market://details?id=$instaxUPPackageName"
    private val upPlayStoreUrl = "https://play.google.com/store/apps/details?id=$instaxUPPackageName"

    /**
     * When the CN flavor value equals "CN", the same regional URL is used for both attempts.
     * Otherwise the market: link is tried first and the https page is the fallback. A second
     * ActivityNotFoundException is not caught here.
     */
    private fun navigateToStore() {
        val cnUpgradeUrl = "https://store.example/apk/up_for_android.html"
        val targetUrl = if ("CN" == ProductFlavor.CN.value) cnUpgradeUrl else upPlayStoreLink
        try {
            openApplicationUrl(targetUrl)
        } catch (error: ActivityNotFoundException) {
            openApplicationUrl(if ("CN" == ProductFlavor.CN.value) cnUpgradeUrl else upPlayStoreUrl)
        }
    }

    private fun openApplicationUrl(uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    fun shareImageToUp() {
        try {
            val selectedPictureFile = File(imagePath)
            // A missing file ends the call with neither a launch nor a store redirect.
            if (selectedPictureFile.exists()) {

                val uriFromFile = FileProvider.getUriForFile(
                    context,
                    "com.elsadex.instaxBo19.fileprovider",
                    selectedPictureFile
                )
                // A null launch intent means the package is not installed or has no launcher
                // entry, so the user is sent to the store.
                val launchIntent = context.packageManager.getLaunchIntentForPackage(instaxUPPackageName)
                if (launchIntent != null) {
                    // The launch intent is kept for its package, but its action and component are
                    // overwritten to target a fixed entry activity.
                    launchIntent.action = "com.elsadex.instaxup.linkage"
                    launchIntent.component = ComponentName(instaxUPPackageName, "com.elsadex.instaxUP.ui.splash.SplashActivity")
                    launchIntent.putExtra("card_type", 0)
                    launchIntent.putExtra("app_id", "com.elsadex.instaxBo19")
                    launchIntent.putExtra("app_name", "INSTAX mini Evo")
                    launchIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(uriFromFile))
                    launchIntent.type = ImageMimeType.JPEG.value
                    // Assigning flags replaces any flags set by getLaunchIntentForPackage. The
                    // read-grant flag lets the receiver open the content Uri.
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    // API 33 and above use the ResolveInfoFlags overload, and both overloads query
                    // with MATCH_DEFAULT_ONLY. Each package that resolves gets an explicit read
                    // grant on the Uri.
                    val resInfoList: MutableList<ResolveInfo>? = when (isAndroidVersionIs13AndAbove()) {
                        true -> context.packageManager.queryIntentActivities(launchIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
                        false -> context.packageManager.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    }
                    resInfoList?.forEach {
                        val packageName = it.activityInfo.packageName
                        context.grantUriPermission(packageName, uriFromFile, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    context.startActivity(launchIntent)
                } else {
                    navigateToStore()
                }
            }
        } catch (error: ActivityNotFoundException) {
            navigateToStore()
        }
    }

    private fun isAndroidVersionIs13AndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
