/*
 * Sealed states of one video download, ending in either a single Uri or an error message string.
 */
package com.elsadex.instaxbo19.evocinema.data.local

import android.net.Uri

sealed class VideoDownloadData {
    data class Started(val started: Int = 0) : VideoDownloadData()
    data class Completed(val videoUri: Uri) : VideoDownloadData()
    data class Error(val error: String) : VideoDownloadData()
}
