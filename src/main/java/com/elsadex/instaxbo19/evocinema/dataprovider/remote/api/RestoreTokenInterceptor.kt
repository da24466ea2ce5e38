/*
 * Sets the API key, log string, product ID and restore token from RestoreTokenProvider as headers
 * on each OkHttp request, replacing same-named headers already present.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.RestoreTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

class RestoreTokenInterceptor(
    private val apiKey: String,
    private val productId: String,
    private val log: String,
    private val tokenProvider: RestoreTokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The restore token is read on every request, so a new value in the provider applies from
        // the next call.
        val request = chain.request()
            .newBuilder()
            .header("x-api-key", apiKey)
            .header("log", log)
            .header("productId", productId)
            .header("restoreToken", tokenProvider.token)
            .build()

        return chain.proceed(request)
    }
}
