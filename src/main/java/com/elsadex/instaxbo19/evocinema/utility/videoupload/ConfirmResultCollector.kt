/*
 * Reacts to each result emitted by the media-upload confirm call for one gallery item and QR code.
 * A failure sets the master's status to Failed. A success sets it to Completed, then sends an
 * analytics event and marks the QR code as uploaded in the database. Both status writes run on the
 * master's main dispatcher. Any other result kind is ignored.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import android.util.Log
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.LogCollection
import com.elsadex.instaxbo19.analytics.ServerRegion
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadConfirmReq
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadRes
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ConfirmResultCollector(
    private val master: VideoUploadMaster,
    private val item: ECGalleryItem,
    private val qrCodeId: String,
    private val request: MediaUploadConfirmReq
) : FlowCollector<ApiResult<MediaUploadRes>> {
    override suspend fun emit(result: ApiResult<MediaUploadRes>) {
        Log.d(master.TAG, "callMediaUploadConfirmApi: $result")
        when (result) {
            is ApiResult.ApiFailed -> {
                Log.d(master.TAG, "callMediaUploadConfirmApi: failed")
                // The shared status value is written only inside the master's main dispatcher, not
                // on whatever context is collecting the flow.
                withContext(master.dispatcherProvider.main) {
                    FailedStatusUpdater(master, result).run()
                }
            }
            is ApiResult.ApiSuccess -> {
                Log.d(master.TAG, "callMediaUploadConfirmApi: success")
                withContext(master.dispatcherProvider.main) {
                    CompletedStatusUpdater(master).run()
                }
                // Region and download permission are read from global helper and preference state
                // at emit time and sent as their enum values.
                val serverRegion = if (Helper.isChineseRegion) {
                    ServerRegion.CHINA.value
                } else {
                    ServerRegion.WW.value
                }
                val allowDownload = if (InstaxPreferences.shared.isDownloadEnabled) {
                    LogCollection.ALLOW.value
                } else {
                    LogCollection.NOT_ALLOW.value
                }
                // When the item has no uid the analytics event is skipped, but the database update
                // below still runs.
                item.uid?.let {
                    InstaxAnalytics.shared.qrPrintUploadSuccessEvent(
                        request.uid,
                        it,
                        serverRegion,
                        allowDownload,
                        result.retryCount
                    )
                }
                InstaxDatabaseClient.shared.updateQRCodeUploadSuccess(qrCodeId)
            }
            else -> Unit
        }
    }
}
