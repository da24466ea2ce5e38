/*
 * Runs the callback if the activity reports GPS enabled, else asks the activity to show its
 * location permission dialog.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

class RunIfGpsEnabled(
    private val activity: ECBaseActivity,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (activity.isGPSEnabled()) {
            callback.invoke()
        } else {
            activity.showLocationPermissionDialog()
        }
    }
}
