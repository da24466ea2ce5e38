/*
 * Declares the Retrofit POST that sends a SmartphoneReq to the smartphone path and returns the
 * token data; a non-2xx status throws instead of returning.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.SmartphoneReq
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData
import retrofit2.http.Body
import retrofit2.http.POST

interface NetworkServiceWithToken {

    @POST("smartphone")
    suspend fun getSmartPhoneToken(@Body smartphoneReq: SmartphoneReq): ApiResponse<TokenData>
}
