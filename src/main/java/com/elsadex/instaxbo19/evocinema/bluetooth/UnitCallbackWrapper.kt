/*
 * Wraps a no-argument lambda in a named class; invoking it runs that callback.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

class UnitCallbackWrapper(
    val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
