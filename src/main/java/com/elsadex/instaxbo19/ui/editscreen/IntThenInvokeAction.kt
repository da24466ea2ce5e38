/*
 * Wraps a no-argument callback as an Int-taking action that ignores its argument.
 */
package com.elsadex.instaxbo19.ui.editscreen

internal class IntThenInvokeAction(
    private val callback: () -> Unit
) : (Int) -> Unit {
    override fun invoke(dummy: Int) {
        callback.invoke()
    }
}
