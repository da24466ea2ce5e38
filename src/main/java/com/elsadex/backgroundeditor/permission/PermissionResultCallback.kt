/*
 * Reports a permission request's outcome: granted, denied with a list and permanence flag, or
 * rationale needed.
 */
package com.elsadex.backgroundeditor.permission

interface PermissionResultCallback {
    fun onPermissionGranted(requestCode: Int)
    fun onPermissionDenied(
        requestCode: Int,
        deniedPermissions: List<String>,
        isDeniedPermanently: Boolean = false
    )

    fun onShowRationale(requestCode: Int, vararg requestedPermissions: String)
}
