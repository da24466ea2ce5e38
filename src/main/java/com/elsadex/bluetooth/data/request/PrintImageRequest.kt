/*
 * Payload-free print commands: each function returns a bare Request carrying only its service id.
 * They cover starting a print, cancelling or ending the image download, rejecting the film cover
 * and URL upload.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

object PrintImageRequest {
    fun printImageCommandRequest(): Request {
        return Request(SID.PRINT_IMAGE)
    }

    fun printImageCancelRequest(): Request {
        return Request(SID.PRINT_IMAGE_DOWNLOAD_CANCEL)
    }

    fun rejectFilmCoverRequest(): Request {
        return Request(SID.REJECT_FILM_COVER)
    }

    fun printImageEndRequest(): Request {
        return Request(SID.PRINT_IMAGE_DOWNLOAD_END)
    }

    fun getUrlUploadRequest(): Request {
        return Request(SID.URL_UPLOAD)
    }
}
