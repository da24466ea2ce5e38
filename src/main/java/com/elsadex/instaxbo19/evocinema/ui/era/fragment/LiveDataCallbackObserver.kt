/*
 * Adapts a Kotlin function into a LiveData Observer that passes each emitted value straight to
 * that function.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class LiveDataCallbackObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * Two observers are equal when both are FunctionAdapter observers wrapping equal functions,
     * and hashCode follows the same function.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        this.function.invoke(t);
    }
}
