/*
 * Deletes the database gallery entries for each UID whose file count on disk differs from the
 * media count the server reported, so partly downloaded users are not kept as restored.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.util.ECGalleryDirectory
import java.io.File

suspend fun ECRestoreViewModel.deleteStaleGalleryItems() {
    for ((currentUID, serverMediaCount) in uidWithSizeMapper) {
        val expectedCount = serverMediaCount.toInt()

        // Fall back to the videos directory when no images directory exists for this UID
        var userDirectories = File(application.filesDir, "${ECGalleryDirectory.IMAGES.value}/$currentUID")
        if (!userDirectories.exists()) {
            userDirectories = File(application.filesDir, "${ECGalleryDirectory.VIDEOS.value}/$currentUID")
        }

        // A missing or unlistable directory counts as zero files: with 5 expected and no
        // directory, that UID's items are deleted.
        val downloadedMediaCount = userDirectories.listFiles()?.size ?: 0
        val isMediaDownloadedFullyForCurrentUID = downloadedMediaCount == expectedCount

        if (!isMediaDownloadedFullyForCurrentUID) {
            InstaxDatabaseClient.shared.deleteECGalleryItemByUID(currentUID)
        }
    }
}
