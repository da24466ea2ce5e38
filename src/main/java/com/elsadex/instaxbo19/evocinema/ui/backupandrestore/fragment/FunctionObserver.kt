package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * A LiveData [Observer] wrapper that delegates [onChanged] callbacks to a lambda.
 *
 * Implements [FunctionAdapter] so that two wrappers around the same
 * function compare equal.
 */
class FunctionObserver<T>(
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality rests only on the wrapped function, so removeObserver with a fresh wrapper around
     * the same lambda matches the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.function == other.getFunctionDelegate()
    }

    /**
     * Matches equals: equal wrappers share the function's hash.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

}
