/*
 * Reports combined upload progress: the byte lengths of all upload files are summed once, then
 * every per-upload progress flow is merged and fed to one collector.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge

suspend fun collectUploadSize(
    uploads: List<MediaUpload>,
    flowMap: Map<String, MutableStateFlow<Long>>,
    viewModel: ECGalleryViewModel
): Unit = coroutineScope {

    // --------------------------------------------------
    // DECIDE SIZE ONCE
    // --------------------------------------------------
    val fixedTotalSize =
        uploads.sumOf { it.file.length() }

    // Every flow is collected; the collector reads the whole map
    merge(*flowMap.values.toTypedArray()).collect(
        CombinedProgressCollector(flowMap, fixedTotalSize, viewModel)
    )
}
