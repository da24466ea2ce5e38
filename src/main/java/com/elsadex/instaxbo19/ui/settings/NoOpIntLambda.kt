/*
 * Function object taking an Int that ignores its argument and does nothing.
 */
package com.elsadex.instaxbo19.ui.settings

internal
object NoOpIntLambda : (Int) -> Unit {
    override fun invoke(which: Int) {}
}
