/*
 * Returns every value it receives unchanged, so it can serve as an RxJava mapping function.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import io.reactivex.functions.Function

object CameraConnectionEventIdentity : Function<Any, Any> {
    override fun apply(it: Any): Any {
        // Return the event as-is
        return it
    }
}
