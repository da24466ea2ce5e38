/*
 * Adapts a plain function into a LiveData Observer whose identity is the wrapped function.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wrapper class to convert a lambda to an Observer
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }
    
    /**
     * Equals any Observer that is also a FunctionAdapter with an equal delegate, so two wrappers
     * of one lambda match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }
    
    /**
     * Hashes the delegate, keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
