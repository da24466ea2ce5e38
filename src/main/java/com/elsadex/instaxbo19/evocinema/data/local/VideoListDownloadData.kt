/*
 * Same three states as VideoDownloadData, except that completion carries a list of Uris instead of
 * one.
 */
package com.elsadex.instaxbo19.evocinema.data.local

import android.net.Uri

sealed class VideoListDownloadData {
    data class Started(val started: Int = 0) : VideoListDownloadData()
    data class Completed(val videoUriList: List<Uri>) : VideoListDownloadData()
    data class Error(val error: String) : VideoListDownloadData()
}
