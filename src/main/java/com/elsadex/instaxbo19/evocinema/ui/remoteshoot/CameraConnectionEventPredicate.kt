/*
 * Filters an RxJava event stream so only Events.ECCameraConnectionEvent instances pass; every
 * other object fails the test.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import com.elsadex.instaxbo19.event.Events
import io.reactivex.functions.Predicate

object CameraConnectionEventPredicate : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is Events.ECCameraConnectionEvent  // Accept only ECCameraConnectionEvent events
    }
}
