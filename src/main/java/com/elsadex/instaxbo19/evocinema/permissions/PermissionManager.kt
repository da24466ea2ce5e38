/*
 * Checks notification and Bluetooth permission state and runs runtime permission requests through
 * a headless BasePermissionManager fragment kept under a fixed tag. The companion's request
 * functions first return early when nothing is missing. Otherwise they wrap the caller's lambdas
 * in a PermissionResultCallback that reduces the four base outcomes to granted, permanently denied
 * or dismissed flags. They then attach or reuse the fragment and start the request. Dismissal and
 * permanent denial open a dialog leading to the app's settings page instead of calling the
 * caller's lambdas.
 */
package com.elsadex.instaxbo19.evocinema.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.util.PermissionState

class PermissionManager : BasePermissionManager() {

    private fun checkPermissionStatus(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isAndroidVersion12AndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    private fun isAndroidVersionIs13AndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    /**
     * On Android 12 and above all three new Bluetooth runtime permissions are required; below that
     * the legacy pair plus fine location. Returns false at the first permission not granted.
     */
    fun hasBluetoothPermission(context: Context): Boolean {
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        }
        // Check permissions
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false  // If any permission is denied, return false
            }
        }
        return true
    }



    /**
     * Notifications need a runtime permission only from Android 13; earlier versions fall back to
     * whether the user left notifications enabled for the app.
     */
    fun notificationPermissionState(context: Context): String {
        return if (isAndroidVersionIs13AndAbove()) {
            checkPermissionStatus(context, Manifest.permission.POST_NOTIFICATIONS).let {
                if (it) PermissionState.GRANTED.value else PermissionState.DENIED.value
            }
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled().let {
                if (it) PermissionState.GRANTED.value else PermissionState.DENIED.value
            }
        }
    }

    /**
     * Each branch checks two permissions, fewer than hasBluetoothPermission checks, so the two
     * methods can disagree for the same app.
     */
    fun bluetoothPermissionState(context: Context): String {
        return if (isAndroidVersion12AndAbove()) {
            val neededPermissions = checkPermissionStatus(
                context,
                Manifest.permission.BLUETOOTH_SCAN
            ) && checkPermissionStatus(
                context, Manifest.permission.BLUETOOTH_CONNECT
            )
            if (neededPermissions) PermissionState.GRANTED.value else PermissionState.DENIED.value
        } else {
            val neededPermissions = checkPermissionStatus(
                context,
                Manifest.permission.BLUETOOTH_ADMIN
            ) && checkPermissionStatus(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (neededPermissions) PermissionState.GRANTED.value else PermissionState.DENIED.value
        }
    }

    companion object {

        private const val TAG = "PermissionManager"
        const val REQUEST_CODE_INEVITABLE_PERMISSIONS = 103
        const val REQUEST_CODE_PERMISSIONS = 104
        const val REQUEST_CAMERA_PERMISSION_CODE = 108

        /**
         * Turns the base callback's four outcomes into (granted, permanentlyDenied, dismissed). A
         * rationale request counts as a permanent denial, except for REQUEST_CODE_PERMISSIONS. For
         * example, onShowRationale with code 103 gives (false, true, false), while with code 104
         * it gives (false, false, false).
         */
        private fun getPermissionResultCallback(completion: (granted: Boolean, permanentlyDenied: Boolean, dismissed: Boolean) -> Unit): PermissionResultCallback {
            return object : PermissionResultCallback {
                override fun onPermissionDenied(
                    requestCode: Int, deniedPermissions: List<String>, isDeniedPermanently: Boolean
                ) {
                    // For REQUEST_CODE_PERMISSIONS the denial is never reported as permanent
                    if (requestCode == REQUEST_CODE_PERMISSIONS) {
                        completion(false, false, false)
                        return
                    }
                    completion(false, isDeniedPermanently, false)
                }

                override fun onPermissionDialogDismissed(requestCode: Int) {
                    completion(false, false, true)
                }

                override fun onPermissionGranted(requestCode: Int) {
                    completion(true, false, false)
                }

                override fun onShowRationale(requestCode: Int, vararg requestedPermissions: String) {
                    // For REQUEST_CODE_PERMISSIONS the denial is never reported as permanent
                    if (requestCode == REQUEST_CODE_PERMISSIONS) {
                        completion(false, false, false)
                        return
                    }
                    completion(false, true, false)
                }
            }
        }

        private fun hasPermission(permission: String, context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context, permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Returns true for an empty array, since no permission is missing.
         */
        private fun hasPermissions(permissions: Array<String>, activity: Context): Boolean {
            for (permission in permissions) if (!hasPermission(permission, activity)) return false

            return true
        }


        /**
         * The fragment is looked up by TAG and reused, so at most one is added per activity's
         * fragment manager. A reused fragment takes the new callback and request ID in place of
         * any earlier ones.
         */
        private fun makePermissionRequestViaFragment(
            permissionResultCallback: PermissionResultCallback,
            activity: AppCompatActivity,
            requestId: Int,
            vararg permissions: String
        ) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                (fragmentManager.findFragmentByTag(TAG) as PermissionManager).requestPermissions(
                    permissionResultCallback,
                    requestId,
                    *permissions
                )
            } else {
                val permissionManager = PermissionManager()
                // commitNow attaches the fragment synchronously, so requireActivity inside
                // requestPermissions succeeds on the very next call.
                fragmentManager.beginTransaction().add(permissionManager, TAG).commitNow()
                permissionManager.requestPermissions(
                    permissionResultCallback,
                    requestId,
                    *permissions
                )
            }
        }

        /**
         * Builds a "package:<own package name>" URI so the settings screen opens on this app's
         * details page.
         */
        internal fun openAppSettingsPage(activity: Activity) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
        }

        /**
         * The camera flag picks the camera message; otherwise the message depends on whether the
         * device runs Android 12 or later. Only the positive button is wired here, and it opens
         * the app settings page.
         */
        internal fun showPermissionDeniedDialog(
            activity: Activity,
            isCameraPermissionRequest: Boolean = false
        ) {
            val permissionMessage = if (isCameraPermissionRequest) {
                activity.getString(R.string.camera_permission_message)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    activity.getString(R.string.permission_message_android_12)
                } else {
                    activity.getString(R.string.permission_message_before_android_12)
                }
            }

            val cancelText = activity.getString(R.string.dialog_cross)
            val okText = activity.getString(R.string.ok_)
            val deniedDialog = ECDialogUtil().showCustomDialog(context = activity,
                message = permissionMessage,
                positiveText = okText,
                negativeText = cancelText,
                positiveCallback = {
                    openAppSettingsPage(activity)
                })

            // show the dialog
            deniedDialog.show()
        }


        /**
         * The completion gets whether everything is granted, the original array unchanged, and the
         * denied subset. An empty input yields true with an empty denied array.
         */
        fun checkPermissions(
            context: Context,
            permissions: Array<String>,
            completion: (Boolean, Array<String>, Array<String>) -> Unit
        ) {
            val deniedPermission = mutableListOf<String>()

            for (permission in permissions) {
                // Check if permission is granted or denied
                if (ContextCompat.checkSelfPermission(
                        context, permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    deniedPermission.add(permission)
                }
            }
            val arrDenied = deniedPermission.toTypedArray()

            if (arrDenied.isEmpty()) {
                completion(true, permissions, arrDenied)
            } else {
                completion(false, permissions, arrDenied)
            }
        }

        /**
         * An already granted permission calls onGranted at once, with no fragment added.
         */
        fun requestPermission(
            activity: AppCompatActivity,
            permission: String,
            requestCode: Int,
            onGranted: () -> Unit,
            onDenied: () -> Unit
        ) {
            if (hasPermission(permission, activity)) {
                onGranted.invoke()
                return
            }

            val permissionResultCallback = getPermissionResultCallback { granted, permanentlyDenied, dismissed ->
                if (dismissed || permanentlyDenied) {
                    showPermissionDeniedDialog(activity)
                    return@getPermissionResultCallback
                }
                if (granted) onGranted.invoke() else onDenied.invoke()
            }

            makePermissionRequestViaFragment(
                permissionResultCallback,
                activity,
                requestCode,
                permission
            )
        }

        /*
        * A permission request dialog will be shown only for permissions not already granted.
        * When all permissions are granted calls [onGranted].
        * When permissions are permanently denied or the request is dismissed,
        * shows a dialog to grant permissions via settings page.
        * */
        fun requestPermissions(
            activity: AppCompatActivity,
            permissions: Array<String>,
            requestCode: Int,
            onGranted: () -> Unit,
            onDenied: () -> Unit,
            isCameraPermissionRequest: Boolean = false
        ) {
            if (hasPermissions(permissions, activity)) {
                onGranted.invoke()
                return
            }
            // Only the missing permissions are passed on, so the system dialog never lists ones
            // already granted.
            val permissionsToReq = permissions.filter { !hasPermission(it, activity) }.toTypedArray()

            if (permissionsToReq.isEmpty()) {
                onGranted.invoke()
                return
            }

            makePermissionRequestViaFragment(
                getPermissionResultCallback { granted, permanentlyDenied, dismissed ->
                    if (dismissed) {
                        showPermissionDeniedDialog(activity, isCameraPermissionRequest)
                    } else if (permanentlyDenied) {
                        showPermissionDeniedDialog(activity, isCameraPermissionRequest)
                    } else if (granted) {
                        onGranted.invoke()
                    } else {
                        onDenied.invoke()
                    }
                },
                activity,
                requestCode,
                *permissionsToReq
            )
        }



    }
}
