/*
 * No-operation callback singleton; each invocation simply returns Unit and changes nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

internal object NoOpCallbackU : Function0<Unit> {
    override fun invoke() {
    }
}
