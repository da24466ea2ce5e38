/*
 * Repeats syncPlayerSeek for the fragment on the main dispatcher every 10 ms while the given
 * scope's job stays active.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class TimelinePollCoroutine(private val fragment: MovieTimelineBottomFragment) {
    suspend fun run(scope: CoroutineScope) {
        // Activity is rechecked only between ticks.
        while (scope.coroutineContext.job.isActive) {
            withContext(Dispatchers.Main) {
                syncPlayerSeek(fragment)
            }
            delay(10)
        }
    }
}
