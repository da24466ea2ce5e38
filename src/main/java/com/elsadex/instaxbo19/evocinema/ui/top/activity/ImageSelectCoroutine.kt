package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.data.local.MediaItem

/**
 * publishes the given image item as the current media item
 */
internal suspend fun imageSelectCoroutine(viewModel: ECTopScreenViewModel, imageItem: MediaItem.ImageItem) {
    // Calls setValue, so this must run on the main thread.
    viewModel._mediaItem.value = imageItem
}
