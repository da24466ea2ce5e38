package com.elsadex.instaxbo19.ui

import com.elsadex.instaxbo19.event.Events
import io.reactivex.functions.Predicate

/**
 * Predicate that checks if the event is a PollingState.
 */
object PollingStatePredicate: Predicate<Any> {
    /**
     * Passes only Events.PollingState; every other event is dropped from the stream.
     */
    override fun test(it: Any): Boolean {
            return it is Events.PollingState
    }
}
