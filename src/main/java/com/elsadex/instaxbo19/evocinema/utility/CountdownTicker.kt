/*
 * Counts down a CoroutineCountdown on the calling coroutine, reporting the remaining millis each
 * interval, then a final zero tick and finish.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.os.SystemClock
import kotlinx.coroutines.delay

class CountdownTicker(private val countdown: CoroutineCountdown) {

    suspend fun tick() {
        val startTime = SystemClock.elapsedRealtime()

        do {
            // Elapsed time is measured from the start, so any overshoot in delay does not build up
            // across ticks.
            val elapsedTime = SystemClock.elapsedRealtime() - startTime
            val remainingMillis = countdown.millisInFuture - elapsedTime
            if (remainingMillis > 0) {
                countdown.onTick(remainingMillis)
                delay(countdown.interval)
            }
        } while (remainingMillis > 0)

        // Handle the final tick
        countdown.onTick(0)
        countdown.onFinish()
    }
}
