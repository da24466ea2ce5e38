package com.elsadex.instaxbo19.evocinema.ui.settings.firmware

/**
 * A single shared instance, used wherever a no-op () -> Unit is needed.
 */
object EmptyCallbackThree : () -> Unit {
    override fun invoke() {
        // This is an empty function that does nothing
    }
}
