package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.data.local.MediaItem

/**
 * publishes the given video item as the current media item
 */
internal suspend fun videoSelectCoroutine(viewModel: ECTopScreenViewModel, videoItem: MediaItem.VideoItem) {
    // Calls setValue, so this must run on the main thread.
    viewModel._mediaItem.value = videoItem
}
