/*
 * Supplies the standard coroutine dispatchers, so callers can swap in others through
 * DispatcherProvider.
 */
package com.elsadex.instaxbo19.evocinema.utility.network

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider: DispatcherProvider {
    override val main: CoroutineDispatcher
        get() = Dispatchers.Main
    override val default: CoroutineDispatcher
        get() = Dispatchers.Default
    override val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
