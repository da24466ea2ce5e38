/*
 * Sends backup gallery counts to analytics. It has the five-count callback shape that
 * GalleryCountsLoader and CountsInvoker take.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.analytics.InstaxAnalytics

object SettingsBackupLogger : (Int?, Int?, Int?, Int?, Int?) -> Unit {
    override fun invoke(
        pictureCount: Int?,
        movieCount: Int?,
        projectCount: Int?,
        printCount: Int?,
        videoQRCount: Int?
    ) {
        // Null counts are logged as 0, so a missing list and an empty one look the same.
        InstaxAnalytics.shared.logSettingsBackupData(
            pictureCount ?: 0, movieCount ?: 0, projectCount ?: 0, printCount ?: 0, videoQRCount ?: 0
        )
    }
}
