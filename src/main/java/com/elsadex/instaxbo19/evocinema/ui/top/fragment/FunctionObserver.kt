/*
 * Wraps a one-argument function as a LiveData observer that hands each changed value straight to
 * that function.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (event: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(event: Any?) = function(event)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hash code come from the wrapped function, so two wrappers of the same function
     * compare equal and one can remove an observer that was added through the other.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
