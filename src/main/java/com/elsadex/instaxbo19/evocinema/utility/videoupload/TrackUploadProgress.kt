package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TrackUploadProgress(
    val uploads: List<MediaUpload>,
    val progressFlows: Map<String, MutableStateFlow<Long>>,
    val master: VideoUploadMaster
) {

    suspend operator fun invoke() {

        // A missing file reports length 0, so it adds nothing to the total.
        val totalSize = uploads.sumOf { it.file.length() }
        // Overall progress is recomputed whenever the first upload's progress changes
        val uploadProgressFlow: StateFlow<Long> = progressFlows.values.firstOrNull()
            ?: return

        // Only the first flow triggers recomputes, so progress on other files shows up only when
        // the first one changes.
        uploadProgressFlow.collect(UploadProgressCollector(progressFlows, totalSize, master))
    }


}
