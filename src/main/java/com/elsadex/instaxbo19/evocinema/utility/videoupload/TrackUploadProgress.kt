package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge

class TrackUploadProgress(
    val uploads: List<MediaUpload>,
    val progressFlows: Map<String, MutableStateFlow<Long>>,
    val master: VideoUploadMaster
) {

    suspend operator fun invoke() {

        // A missing file reports length 0, so it adds nothing to the total.
        val totalSize = uploads.sumOf { it.file.length() }
        // Overall progress is recomputed whenever any upload's progress changes
        if (progressFlows.isEmpty()) return
        val uploadProgressFlow: Flow<Long> = progressFlows.values.merge()

        // Every flow triggers recomputes, so progress on any file shows up as soon as it changes.
        uploadProgressFlow.collect(UploadProgressCollector(progressFlows, totalSize, master))
    }


}
