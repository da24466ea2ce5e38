/*
 * Singleton zero-argument callback whose invoke does nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

internal object NoOpAction : Function0<Unit> {

    override fun invoke() {
    }
}
