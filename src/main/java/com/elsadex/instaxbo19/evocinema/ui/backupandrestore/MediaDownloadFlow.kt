/*
 * Downloads one media file into the given file, sends progress to the caller and inserts the
 * gallery item when the download completes.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

suspend fun ECRestoreViewModel.collectMediaDownload(
    collector: FlowCollector<Int>,
    mediaId: String,
    file: File,
    galleryItem: ECGalleryItem?
) {
    restoreRepository.downloadMediaFile(mediaId, file)
        .catch { e ->
            Log.e(TAG, "Download error: ${e.localizedMessage}")
            // A failure is reported as progress -1, which never reaches the insert threshold.
            emit(-1)
        }
        .collect(InsertProgressCollector(collector, galleryItem, this@collectMediaDownload))
}
