/*
 * Adapts a plain Kotlin function to a LiveData Observer and forwards each change to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same function count as the
 * same observer.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function.invoke(t)

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
