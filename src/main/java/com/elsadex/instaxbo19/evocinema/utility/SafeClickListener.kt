package com.elsadex.instaxbo19.evocinema.utility

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this (ms) count as one, unless a caller gives its own interval. */
private const val DEFAULT_CLICK_INTERVAL = 1000L

/**
 * Click listener that ignores repeated taps: a click within intervalDuration of the last one that
 * went through is dropped.
 */
fun View.setSafeOnClickListener(action: (View) -> Unit) =
    setSafeOnClickListener(DEFAULT_CLICK_INTERVAL, action)

fun View.setSafeOnClickListener(intervalDuration: Long, action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // 0 means no click went through yet.
        if (lastClickTime != 0L && now - lastClickTime < intervalDuration) return@setOnClickListener
        lastClickTime = now
        action(view)
    }
}
