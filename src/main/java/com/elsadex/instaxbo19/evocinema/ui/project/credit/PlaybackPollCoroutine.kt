/*
 * Polls playback without end, running one time-update tick on the main thread and then waiting 10
 * ms. It stops only when its coroutine is cancelled, which can happen during the delay.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PlaybackPollCoroutine(
    private val activity: ECOpeningAndEndCreditActivity,
) {
    suspend fun run() {
        while (true) {
            withContext(Dispatchers.Main) {
                TimeUpdateTick(activity).run()
            }
            delay(10)
        }
    }
}
