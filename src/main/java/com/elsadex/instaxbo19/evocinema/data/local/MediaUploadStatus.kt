/*
 * Sealed set of upload states, usable in an exhaustive when; only Failed requires an argument, its
 * error text.
 */
package com.elsadex.instaxbo19.evocinema.data.local

sealed class MediaUploadStatus {
    data class Started(val started: Boolean = true) : MediaUploadStatus()
    data class Completed(val completed: Boolean = true) : MediaUploadStatus()
    data class Failed(val error: String) : MediaUploadStatus()
}
