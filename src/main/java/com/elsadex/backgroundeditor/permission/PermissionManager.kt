/*
 * Runs a permission request through a headless fragment added to an activity and reduces the
 * outcome to one Boolean. requestPermissions builds a callback, then
 * makePermissionRequestViaFragment either reuses the fragment tagged TAG or adds a new one and
 * hands it the request. On grant or denial the callback removes that fragment before passing true
 * or false to the caller. A rationale result restarts the flow with the same permissions, so the
 * caller hears back only after a grant or denial.
 */
package com.elsadex.backgroundeditor.permission

import androidx.appcompat.app.AppCompatActivity

internal class PermissionManager : BasePermissionManager() {

    companion object {

        private const val TAG = "PermissionManager"

        /**
         * This callback will passed into BasePermissionManager and PermissionResultCallback is an interface that will provide callback when
         * we are finish with permission request with fragment
         */
        private fun getPermissionResultCallback(
            activity: AppCompatActivity,
            completion: (Boolean) -> Unit
        ): PermissionResultCallback {
            // Granted gives true, and any denial, permanent or not, gives false; the request code
            // and denied list are dropped.
            return object : PermissionResultCallback {
                override fun onShowRationale(requestCode: Int, vararg requestedPermissions: String) {
                    // The fragment is still attached here, so BasePermissionManager finds the
                    // rationale flag stored for code 1001 and launches the system dialog directly
                    // instead of asking for rationale again.
                    requestPermissions(activity, requestedPermissions) {
                        completion(it)
                    }
                }

                override fun onPermissionGranted(requestCode: Int) {
                    completion(true)
                }

                override fun onPermissionDenied(
                    requestCode: Int,
                    deniedPermissions: List<String>,
                    isDeniedPermanently: Boolean
                ) {
                    completion(false)
                }

            }
        }

        private fun makePermissionRequestViaFragment(
            callback: PermissionResultCallback,
            activity: AppCompatActivity,
            requestId: Int,
            vararg permissions: String
        ) {
            val activityFragmentManager = activity.supportFragmentManager
            try {
                // Reusing the tagged fragment keeps one manager per activity; a new instance would
                // start with its own callback and rationale map.
                if (activityFragmentManager.findFragmentByTag(TAG) != null) {
                    (activityFragmentManager.findFragmentByTag(TAG) as PermissionManager).requestPermissions(
                        callback,
                        requestId,
                        *permissions
                    )
                } else {
                    val fragment = PermissionManager()
                    // commitNow attaches the fragment synchronously, so requireActivity works in
                    // the very next call.
                    activityFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
                    fragment.requestPermissions(callback, requestId, *permissions)
                }
            } catch (e: Exception) {
                // On any exception the activity is closed and completion is never called.
                activity.finish()
            }
        }


        // Removes the fragment that was added for the permission request
        internal fun removeFragmentCreatedForRequestingPermission(
            appCompatActivity: AppCompatActivity
        ) {
            val activityFragmentManager = appCompatActivity.supportFragmentManager
            if (activityFragmentManager.findFragmentByTag(TAG) != null) {
                val fragment = activityFragmentManager.findFragmentByTag(TAG) as PermissionManager
                // commit is asynchronous, so the removal runs after the completion callback has
                // returned.
                activityFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }

        /**
         * Every call uses request code 1001, so the rationale flag in the base class is shared by
         * all requests made through this manager.
         */
        fun requestPermissions(
            appCompatActivity: AppCompatActivity,
            requestedPermissions: Array<out String>,
            completion: (Boolean) -> Unit
        ) {
            // Create a constant request code for whole request with this manager
            val requestCode = 1001

            makePermissionRequestViaFragment(
                getPermissionResultCallback(appCompatActivity) { result ->

                    // After success completion of request permissions
                    // then remove fragment which is created for take it's responsibility
                    removeFragmentCreatedForRequestingPermission(
                        appCompatActivity
                    )
                    completion.invoke(result)
                },
                appCompatActivity,
                requestCode,
                *requestedPermissions
            )
        }

    }
}
