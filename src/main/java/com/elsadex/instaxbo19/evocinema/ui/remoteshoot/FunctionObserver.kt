/*
 * Wraps a function as a LiveData observer whose equality and hash follow the wrapped function, so
 * two wrappers of the same function count as one observer, e.g. for removeObserver.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                this.functionDelegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
