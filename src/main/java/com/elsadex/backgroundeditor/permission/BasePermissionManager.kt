package com.elsadex.backgroundeditor.permission

import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Headless fragment that owns the permission launcher. Only one request is tracked at a time,
 * because each call overwrites requestCode and the callback.
 */
internal abstract class BasePermissionManager : Fragment() {


    // Callback of the current permission request
    private var permissionResultCallback: PermissionResultCallback? = null

    // Var to store user permission request code value
    private var requestCode = 0

    // Set to true for a request code once the rationale was shown, removed when the request is launched again
    private val rationalRequest = mutableMapOf<Int, Boolean>()

    // Launcher for the system multiple-permissions request, its result is passed on to our own callback
    private val requestMultiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->

        // We convert map key & value into permission list that will denied by user
        val deniedList = mutableListOf<String>()
        // Built before the callback check so every denial branch below reports the same denied
        // permissions.
        result.forEach {
            if (!it.value) deniedList.add(it.key)
        }
        permissionResultCallback?.let { callback: PermissionResultCallback ->

            // If there some permission present in result map then detail will be like ->
            if (result.isNotEmpty()) {
                // For Example
                // result = {
                // android.permission.CALL_PHONE -> true
                // android.permission.WRITE_EXTERNAL_STORAGE -> true
                // }
                if (result.isEmpty()) {
                    callback.onPermissionGranted(requestCode)
                } else {
                    // Granted only when every requested permission came back true; one false falls
                    // through to the denial handling.
                    if (result.all { it.value })
                    // When Map completed iteration and all entries of Map value are true
                    // Now we need to call only onPermissionGranted for execution we required
                        callback.onPermissionGranted(requestCode)
                    else {
                        // Some permission deny by user
                        result.forEach { innerCallback ->
                            if (shouldShowRequestPermissionRationale(innerCallback.key)) {
                                // If any permission can still show a rationale, the user may be
                                // asked again, so the denial is not permanent. The return leaves
                                // the launcher callback after the first such permission.
                                callback.onPermissionDenied(requestCode, deniedList)
                                return@registerForActivityResult
                            }
                        }
                        // No rationale can be shown any more, so the denial is permanent
                        callback.onPermissionDenied(requestCode, deniedList, isDeniedPermanently = true)
                    }
                }
            } else {
                // Empty result is treated as a permanent denial
                callback.onPermissionDenied(requestCode, deniedList, isDeniedPermanently = true)
            }

        } ?: run {
            Log.e("javaClass", "Permission result callback is null")
        }
    }


    /**
     * Requests the given permissions and reports the outcome to [permissionResultCallback].
     * This function called from PermissionManager.kt file
     */
    fun requestPermissions(
        permissionResultCallback: PermissionResultCallback,
        requestCode: Int,
        vararg permissions: String
    ) {

        // We need to update every calling permission in global variable
        this.requestCode = requestCode
        // A result that arrives after a newer call is reported to this newest callback with the
        // newest request code.
        this.permissionResultCallback = permissionResultCallback

        // Check whether the rationale was already shown for this request code
        if (rationalRequest[requestCode] != null) {
            // Ok! Since we already called request permission before now we can directly call android request permission api
            // Here we called android activity multiplePermission manager object with our permission list
            requestMultiplePermissionsLauncher.launch(arrayOf(*permissions))
            // Clear the flag so that the next request starts over
            rationalRequest.remove(this.requestCode)
        } else {

            // Collect the permissions that are not granted yet
            val denied = mutableListOf<String>()
            // Only the permissions not yet granted are sent to the system dialog on this path.
            permissions.forEach { permission ->

                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    denied.add(permission)
                }
            }

            val deniedArray = denied.toTypedArray()


            // If some permission are already denied then check need to show rational request notice to user
            if (deniedArray.isNotEmpty()) {
                // Apply for loop and check permission list should display rational request or not
                for (index in deniedArray.indices) {
                    // The first denied permission that wants a rationale sets the flag for this
                    // request code. The next call with the same code skips this check and launches
                    // the full permission list, not just the denied ones.
                    if (shouldShowRequestPermissionRationale(deniedArray[index]).also { isShow ->
                            if (isShow) {
                                // Remember that the rationale was shown for this request code
                                rationalRequest[requestCode] = true
                            }
                        }
                    ) {
                        // Rational request show notice to user with detail that how to proceed further by call this UI callback
                        permissionResultCallback.onShowRationale(requestCode, *permissions)
                        // Nothing is launched here; the request continues only if onShowRationale
                        // calls requestPermissions again.
                        return
                    }
                }

                // If above all condition passed then
                requestMultiplePermissionsLauncher.launch(deniedArray)

            } else {
                // If denied permission are not present
                // Simply call success granted callback
                permissionResultCallback.onPermissionGranted(requestCode)
            }
        }
    }

}
