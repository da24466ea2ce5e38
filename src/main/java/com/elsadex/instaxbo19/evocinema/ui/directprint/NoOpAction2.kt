/*
 * Singleton ()->Unit action whose invocation does nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

object NoOpAction2 : ()->Unit {
    override fun invoke() = Unit
}
