/*
 * A single place to get every live-view and post-view request, so callers need not know which
 * class or service id each step uses. Steps without data get a bare Request holding only a service
 * id. Steps with data hand their arguments to a dedicated subclass. By name, the post-view
 * download is a start request, data requests by sequence number and an end request, but nothing
 * here enforces that order.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ModeOption
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.TimerOption
import com.elsadex.bluetooth.util.VideoRecordMode

object LiveViewRequest {
    /**
     * Unlike the other functions, this returns the concrete LiveViewStartRequest type rather than
     * Request.
     */
    fun startRequest(): LiveViewStartRequest {
        return LiveViewStartRequest()
    }

    fun stopRequest(): Request {
        return LiveViewStopRequest()
    }

    fun captureRequest(): Request {
        return LiveViewTakePictureRequest()
    }

    fun dataRequest(): Request {
        return Request(SID.LIVE_VIEW_RECEIVE)
    }

    fun shootVideoRequest(mode: VideoRecordMode): Request {
        return LiveViewVideoShootingRequest(mode)
    }

    fun cameraSettingsRequest(flash: FlashOption, timer: TimerOption): Request {
        return CameraSettingsRequest(flash, timer)
    }

    fun currentShootingParametersRequest(modeOption: ModeOption): Request {
        return CurrentShootingParameters(modeOption)
    }

    fun imageDownloadStartRequest(): Request {
        return Request(SID.POST_VIEW_UPLOAD_START)
    }

    fun imageDownloadDataRequest(seqNumber: Int): Request {
        return LiveViewImageDownloadDataRequest(seqNumber)
    }

    fun imageDownloadEndRequest(): Request {
        return Request(SID.POST_VIEW_UPLOAD_END)
    }

    fun printRequest(): Request {
        return Request(SID.POST_VIEW_PRINT)
    }
}
