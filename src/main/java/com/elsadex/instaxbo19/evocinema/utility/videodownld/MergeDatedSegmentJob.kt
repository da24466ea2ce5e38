/*
 * Merges one segment group into a file named by video name plus index, dated by that index.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.net.Uri
import java.io.File
import java.util.Date

fun mergeDatedSegmentJob(
    downloadVideoUtils: DownloadVideoUtils,
    uris: List<Uri>,
    videoName: String,
    index: Int,
    tempFolder: File,
    currentDateAndTime: List<Date>
) {

    // The dates list needs an entry at this index, or indexing throws.
    downloadVideoUtils.mergeVideosAndSave(uris, "$videoName$index", tempFolder, currentDateAndTime[index])

}
