/*
 * Lets callers supply main, background and IO coroutine dispatchers.
 */
package com.elsadex.instaxbo19.evocinema.utility.network

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
}
