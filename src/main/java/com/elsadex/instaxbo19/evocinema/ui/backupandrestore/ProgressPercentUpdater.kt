/*
 * Publishes the overall download percentage to observers and logs it.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log

fun ECRestoreViewModel.updateProgressPercent(
    percent: Int
) {
    _downloadProgress.value = percent
    Log.d(TAG, "Overall Progress: $percent%")
}
