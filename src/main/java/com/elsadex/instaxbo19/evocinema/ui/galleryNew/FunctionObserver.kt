/*
 * Adapts a Kotlin function to a lifecycle Observer that passes each value to it. Equality and hash
 * follow the wrapped function, so two wrappers of the same function count as one observer.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
