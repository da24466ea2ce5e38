/*
 * Checks that setSafeOnClickListener with a 500 ms interval passes the first tap, drops a second
 * immediate one and passes a tap made after the interval.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.os.SystemClock
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Repeated taps on a button run its action once per interval. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SafeClickListenerTest {
    @Test
    fun tapsInsideTheIntervalAreDroppedAndLaterTapsGoThrough() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setSafeOnClickListener(500) { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        // Under Robolectric this moves the device clock on by 501 ms, just past the interval,
        // instead of blocking the thread.
        SystemClock.sleep(501)
        view.performClick()
        assertEquals(2, clicks)
    }
}
