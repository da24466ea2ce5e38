/*
 * Requests runtime permissions from a fragment through the AndroidX multiple-permissions contract
 * and sorts the result into granted, denied, permanently denied or dismissed. requestPermissions
 * stores the callback and request code in fields, skips permissions already held, and then either
 * asks the callback to show a rationale or launches the system request. The launcher's result
 * lambda reads those same fields later, so a second request made before the first result arrives
 * replaces the callback and code that get reported.
 */
package com.elsadex.instaxbo19.evocinema.permissions

import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

abstract class BasePermissionManager(
) : Fragment() {

    private var permissionResultCallback: PermissionResultCallback? = null

    private var requestCode: Int = 0

    /**
     * This is a property initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires; registering after the fragment is
     * created throws.
     */
    private val requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { map ->
            val deniedPermissions = ArrayList<String>()

            for (entry in map.entries) {
                if (!entry.value) deniedPermissions += entry.key
            }

            val callback = permissionResultCallback
            if (callback != null) {
                when {
                    // An empty map fails every isNotEmpty guard and ends in the dismissed branch,
                    // as does a map where every permission was denied and none offers a rationale.
                    map.isNotEmpty() && map.all { it.value } -> {
                        callback.onPermissionGranted(requestCode)
                    }

                    // At least one permission may still be asked for again
                    map.isNotEmpty() && map.any { shouldShowRequestPermissionRationale(it.key) } -> {
                        callback.onPermissionDenied(
                            requestCode = requestCode,
                            deniedPermissions = deniedPermissions
                        )
                    }

                    // Partly granted, the rest can no longer be asked for
                    map.isNotEmpty() && map.any { it.value } -> {
                        callback.onPermissionDenied(
                            requestCode = requestCode,
                            deniedPermissions = deniedPermissions,
                            isDeniedPermanently = true
                        )
                    }

                    else -> {
                        callback.onPermissionDialogDismissed(requestCode)
                    }
                }
            } else Log.e("javaClass", "Permission result callback is null")
        }

    fun requestPermissions(
        permissionResultCallback: PermissionResultCallback,
        requestCode: Int,
        vararg permissions: String
    ) {
        this.requestCode = requestCode
        this.permissionResultCallback = permissionResultCallback

        // requireActivity throws unless the fragment is attached, so the fragment must be added
        // before this method runs.
        val permissionsToRequest = permissions.filter {
            ContextCompat.checkSelfPermission(requireActivity(), it) !=
                    PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        if (permissionsToRequest.isNotEmpty()) {
            // Check if we should show permission rationale
            val shouldShowRationale = permissionsToRequest.any {
                shouldShowRequestPermissionRationale(it)
            }

            if (shouldShowRationale) {
                permissionResultCallback.onShowRationale(this.requestCode, *permissions)
            } else {
                // Launch the permission request using the registered launcher
                requestMultiplePermissionsLauncher.launch(permissionsToRequest)
            }
        } else {
            // Nothing is launched when every permission is already granted; the callback hears
            // success at once.
            permissionResultCallback.onPermissionGranted(this.requestCode)
        }
    }
}
