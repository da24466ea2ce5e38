/*
 * Pairs a result of any type T with an integer retryCount.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

data class RetryResult<T>(val result: T, val retryCount: Int)
