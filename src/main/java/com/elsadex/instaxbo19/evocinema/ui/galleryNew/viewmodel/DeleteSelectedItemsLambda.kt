/*
 * Deletes QR-backed media through the remote repository and falls back to deleting from the local
 * database when the call fails. DeleteApiResultCollector receives each result. On success it
 * deletes the QR gallery items. On ApiFailed it sets the two shared refs, which are read after
 * collection ends.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import android.util.Log
import com.elsadex.instaxbo19.evocinema.data.local.QRDeleteData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend inline fun DeleteSelectedItemsLambda(
    sourceCollector: ECGalleryViewModel,
    qrDeleteData: QRDeleteData
) {
    val hasFailedRef = Ref.BooleanRef()
    // Holds the error code of an ApiFailed result, not a count of deleted items, and stays 0 if
    // none arrived.
    val deletedCountRef = Ref.IntRef()

    // The repository flow runs on the io dispatcher, and catch only handles errors thrown
    // upstream, not errors thrown by the collector.
    sourceCollector.videoDeleteRepository
        .deleteMultipleMedia(qrDeleteData.qrDataForDeletionUids)
        .flowOn(sourceCollector.dispatcherProvider.io)
        .catch { error ->
            Log.d(
                sourceCollector.TAG,
                "deleteSelectedItemsFromGalleryDb: ${error.localizedMessage}"
            )
            sourceCollector.handleDeleteApiError(error)
            sourceCollector.deleteGalleryItemFromDb(
                qrDeleteData.notQRDataForDeletion,
                qrDeleteData.qrDataForDeletion.size,
                deletedCountRef.element,
            )
        }.collect(
            DeleteApiResultCollector(
                sourceCollector = sourceCollector,
                hasFailedRef = hasFailedRef,
                deletedCountRef = deletedCountRef,
                qrDeleteData = qrDeleteData
            )
        )

    if (hasFailedRef.element) {
        sourceCollector.deleteGalleryItemFromDb(
            qrDeleteData.notQRDataForDeletion,
            qrDeleteData.qrDataForDeletion.size,
            deletedCountRef.element,
        )
    }
}
