package com.elsadex.instaxbo19.ui

import android.os.Handler

/**
 * Action that posts the URL upload retry runnable with a 2-second delay.
 */
class DelayedPostAction(
    private val handler: Handler,
    private val callback: Runnable
) : () -> Unit {
        override fun invoke() {
            // Delay is 2000 ms. Each call posts another run, and earlier pending posts are not
            // removed.
            handler.postDelayed(callback, 2000)
        }
    }
