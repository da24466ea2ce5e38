/*
 * Shared function object taking no arguments whose invoke does nothing.
 */
package com.elsadex.instaxbo19.ui.settings

internal
object NoOpLambda : () -> Unit {
    override fun invoke() {}
}
