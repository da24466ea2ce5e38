package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// T is erased at runtime, so this observer behaves as Observer<Any>.
class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two observers are equal when they wrap the same function, so a fresh wrapper matches one
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Must agree with equals, so it hashes the wrapped function.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
