/*
 * Runs a preview tick on the main dispatcher about every 10 ms, forever; only cancelling the
 * calling coroutine stops it.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PlaybackTickLoop(private val fragment: MovieEditPreviewFragment) {
    suspend fun run() {
        while (true) {
            withContext(Dispatchers.Main) {
                PlaybackTick(fragment).run()
            }
            delay(10)
        }
    }
}
