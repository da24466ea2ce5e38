/*
 * Receives the outcome of a permission request, each call carrying the caller's request code; a
 * denial may be flagged permanent.
 */
package com.elsadex.instaxbo19.evocinema.permissions

interface PermissionResultCallback {
    fun onPermissionGranted(requestCode: Int)
    fun onPermissionDenied(
        requestCode: Int, deniedPermissions: List<String>, isDeniedPermanently: Boolean = false
    )

    fun onPermissionDialogDismissed(requestCode: Int)
    fun onShowRationale(requestCode: Int, vararg requestedPermissions: String)
}
