/*
 * Sealed download states: Started holds an Int defaulting to 0, Completed a true flag, and Error a
 * message defaulting to empty.
 */
package com.elsadex.instaxbo19.evocinema.data.local

sealed class PhotoFrameDownloadStatus {
    data class Started(val started: Int = 0) : PhotoFrameDownloadStatus()
    data class Completed(val done: Boolean = true) : PhotoFrameDownloadStatus()
    data class Error(val error: String = "") : PhotoFrameDownloadStatus()
}
