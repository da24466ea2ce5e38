/*
 * Wires four observable signals of an upload master to handlers tied to the activity's lifecycle:
 * status updates, token expiry, new tokens and no-internet errors. Together they form a retry
 * loop, in which an expired token triggers generateToken and a new non-empty token restarts the
 * upload with the given transfer type.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadMaster
import com.elsadex.instaxbo19.util.TRANSFER_TYPE

internal suspend fun UploadStatusObserverCoroutine(
    uploadMaster: VideoUploadMaster?,
    activity: ECBaseActivity,
    transferType: TRANSFER_TYPE
) {
    // With a null upload master, no observers are registered and the function returns at once.
    if (uploadMaster == null) return

    uploadMaster.mediaUploadStatus.observe(
        activity,
        ObserverAdapter(ImageTransferStatusHandler(activity, uploadMaster))
    )

    uploadMaster.tokenExpired.observe(
        activity,
        ObserverAdapter(TokenExpiredHandler(activity, uploadMaster))
    )

    uploadMaster.newTokenGenerated.observe(
        activity,
        ObserverAdapter(NewTokenUploadHandler(activity, uploadMaster, transferType))
    )

    uploadMaster.noInternet.observe(
        activity,
        ObserverAdapter(NoInternetErrorHandler(activity))
    )
}
