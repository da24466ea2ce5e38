/*
 * Declares the Retrofit media calls: POST Media asks for an upload URL for a MediaUrlReq, PUT
 * Media confirms an upload, and DELETE removes one media item by ID. Each returns the raw Response
 * around ApiResponse, so callers check the HTTP status themselves.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadConfirmReq
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadRes
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.DeleteResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.MediaUrl
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.MediaUrlReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NetworkServiceWithAuth {

    @POST("Media")
    suspend fun getMediaUploadUrl(@Body mediaUrlReq: MediaUrlReq): Response<ApiResponse<MediaUrl>>

    @PUT("Media")
    suspend fun getMediaUploadConfirmation(@Body mediaUploadConfirm: MediaUploadConfirmReq): Response<ApiResponse<MediaUploadRes>>

    /**
     * Retrofit inserts the ID into the path, URL-encoding it.
     */
    @DELETE("media/{id}")
    suspend fun deleteMedia(@Path("id") mediaId: String): Response<ApiResponse<DeleteResponse>>
}
