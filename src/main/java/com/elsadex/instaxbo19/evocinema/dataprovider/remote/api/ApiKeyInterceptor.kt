/*
 * Adds a bearer token from TokenProvider, the injected API key and the log string as headers to
 * each OkHttp request before passing it down the chain.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler.TokenProvider
import com.elsadex.instaxbo19.evocinema.di.DeviceInfo
import com.elsadex.instaxbo19.evocinema.di.NetworkAPIKey
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor @Inject constructor(
    @param:NetworkAPIKey private val apiKey: String,
    private val tokenProvider: TokenProvider,
    @param:DeviceInfo val log: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenProvider.token
        // addHeader keeps any Authorization header already on the request and adds another, while
        // header replaces existing x-api-key and log values.
        val request = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .header("x-api-key", apiKey)
            .header("log", log)
            .build()

        return chain.proceed(request)
    }
}
