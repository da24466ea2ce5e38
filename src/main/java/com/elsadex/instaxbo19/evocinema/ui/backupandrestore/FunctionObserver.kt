/*
 * Adapts a Kotlin function into a lifecycle Observer, so each value passed to onChanged goes to
 * that function.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// T is erased at runtime, so this observer behaves as Observer<Any>.
class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash code follow the wrapped function, so a collection of observers treats two
     * wrappers of the same function as one entry.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
