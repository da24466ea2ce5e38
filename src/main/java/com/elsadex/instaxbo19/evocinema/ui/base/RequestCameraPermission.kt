/*
 * Asks the system for the camera permission on behalf of the held activity, using the permission
 * manager's camera request code so the result can be matched later.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.Manifest
import androidx.core.app.ActivityCompat
import com.elsadex.instaxbo19.evocinema.permissions.PermissionManager

internal class RequestCameraPermission(private val activity: ECBaseActivity) : () -> Unit {
    override fun invoke() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // 108 is the request code for the camera permission
        ActivityCompat.requestPermissions(
            activity,
            permissions, PermissionManager.REQUEST_CAMERA_PERMISSION_CODE
        )
    }
}
