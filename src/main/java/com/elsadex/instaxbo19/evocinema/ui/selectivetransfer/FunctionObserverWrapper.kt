/*
 * Adapts a function into a LiveData Observer that calls it for each new value.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }
    
    /**
     * Two wrappers match when their delegates are equal, so one lambda wrapped twice counts as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }
    
    /**
     * Uses the function's hash to agree with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
