package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import android.util.Log
import com.elsadex.instaxbo19.evocinema.data.local.QRDeleteData
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] for [ApiResult] emissions during bulk delete API calls.
 *
 * Tracks deletion status using [Ref.BooleanRef] and [Ref.IntRef].
 *
 * @param sourceCollector The ViewModel, used for logging and deleting the QR gallery items.
 * @param hasFailedRef Shared reference tracking whether any deletion failed.
 * @param deletedCountRef Shared reference holding the error code of a failed call.
 * @param qrDeleteData Context about what was being deleted.
 */
internal class DeleteApiResultCollector(
    private val sourceCollector: ECGalleryViewModel,
    private val hasFailedRef: Ref.BooleanRef,
    private val deletedCountRef: Ref.IntRef,
    private val qrDeleteData: QRDeleteData
) : FlowCollector<ApiResult<List<String>>> {

    /**
     * Deletes are applied as results arrive. Each success removes its returned items at once, so
     * those removals stay even if a later result fails. A failure only sets the flag and stores
     * the error code, and a later failure overwrites it. Other results are ignored.
     */
    override suspend fun emit(value: ApiResult<List<String>>) {
        when (value) {
            is ApiResult.ApiFailed -> {
                Log.d(sourceCollector.TAG, "deleteSelectedItemsFromGalleryDb: ${value.errorCode}")
                hasFailedRef.element = true
                deletedCountRef.element = value.errorCode
            }

            is ApiResult.ApiSuccess -> {
                Log.d(sourceCollector.TAG, "deleteSelectedItemsFromGalleryDb: ${value.data}")
                sourceCollector.deleteQRGalleryItems(qrDeleteData, value.data as List<String>)
            }

            else -> Unit
        }
    }
}
