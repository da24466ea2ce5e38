/*
 * Runs the callback only when the activity reports camera permission granted; otherwise does
 * nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

internal class RunIfCameraPermitted(
    private val activity: ECBaseActivity,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (activity.isCameraPermissionGranted()) {
            callback.invoke()
        }
    }
}
