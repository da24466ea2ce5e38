/*
 * Merges one segment group into a file named by video name plus index, using the shared date.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.net.Uri
import java.io.File
import java.util.Date

fun mergeVideoSegmentJob(
    downloadVideoUtils: DownloadVideoUtils,
    uris: List<Uri>,
    videoName: String,
    index: Int,
    tempFolder: File,
    currentDateAndTime: Date
) {

    // The index is appended directly: "v" with index 12 gives "v12".
    downloadVideoUtils.mergeVideosAndSave(uris, "$videoName$index", tempFolder, currentDateAndTime)

}
