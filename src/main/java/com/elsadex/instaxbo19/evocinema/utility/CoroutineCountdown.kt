/*
 * Counts down on a Main-thread coroutine, passing the remaining tick count to onTick each interval
 * and then calling onFinish; the job field links start, cancel and isTimerRunning.
 */
package com.elsadex.instaxbo19.evocinema.utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Taimer
class CoroutineCountdown (
        internal val millisInFuture: Long,
        internal val interval:       Long = 10,
        internal val onTick:         (Long) -> Unit,
        internal val onFinish:       () -> Unit
    ) {

    private var job: Job? = null

    fun isTimerRunning(): Boolean = job?.isActive ?: false

    fun cancel() {
        job?.cancel()
    }

    fun start() {

        // Ignores a repeat start while a countdown is still active.
        if (job?.isActive == true)
            return

        job = CoroutineScope(Dispatchers.Main).launch {
            // With 1000 ms and an interval of 10, count is 100, giving 101 ticks from 100 down to
            // 0.
            val count = millisInFuture / interval
            for (i in count downTo 0) {
                // Fire tick
                withContext(Dispatchers.Main) {
                    onTick(i)

                    //  Viide uuele interval
                    delay(interval)
                }
            }

            // Fire finish
            withContext(Dispatchers.Main) {
                // Not reached if cancel stops the job first, because delay is cancellable.
                onFinish()
            }
        }
    }
}
