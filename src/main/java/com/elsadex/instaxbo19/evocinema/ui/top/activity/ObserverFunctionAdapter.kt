package com.elsadex.instaxbo19.evocinema.ui.top.activity

import androidx.lifecycle.Observer

/**
 * Wraps a plain function as an untyped LiveData observer.
 */
class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // This lets a fresh adapter for the same function match the one already registered,
        // wherever observers are compared with equals.
        return other is ObserverFunctionAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
