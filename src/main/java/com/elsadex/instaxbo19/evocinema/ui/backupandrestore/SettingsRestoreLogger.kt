/*
 * Logs the five nullable gallery counts as restore data. It has the callback shape that
 * GalleryCountsLoader expects.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.analytics.InstaxAnalytics

object SettingsRestoreLogger : (Int?, Int?, Int?, Int?, Int?) -> Unit {
    override fun invoke(
        pictureCount: Int?,
        movieCount: Int?,
        projectCount: Int?,
        printCount: Int?,
        videoQRCount: Int?
    ) {
        // Each null becomes 0 before logging, so a null response logs five zeros.
        InstaxAnalytics.shared.logSettingsRestoreData(
            pictureCount ?: 0, movieCount ?: 0, projectCount ?: 0, printCount ?: 0, videoQRCount ?: 0
        )
    }
}
