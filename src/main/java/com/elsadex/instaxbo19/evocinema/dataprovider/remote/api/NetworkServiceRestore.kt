/*
 * Declares the Retrofit POST that fetches restore data, returning the raw Response so the caller
 * can check the HTTP status.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreResponse
import retrofit2.Response
import retrofit2.http.POST

interface NetworkServiceRestore {

    @POST("storage/api/restore")
    suspend fun getRestoreData(): Response<ApiResponse<RestoreResponse>>

}
