/*
 * Adapts a plain Kotlin function to a lifecycle Observer, forwarding each value.
 */
package com.elsadex.backgroundeditor.ui

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
     override fun onChanged(value: T) = function(value)
}
