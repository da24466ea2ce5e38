/*
 * Singleton callback that logs a debug message on camera permission denial.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.util.Log

internal object LogCameraPermissionDenied : () -> Unit {
    override fun invoke() {
        Log.d("TAG", "request camera permission: denied ")
    }
}
