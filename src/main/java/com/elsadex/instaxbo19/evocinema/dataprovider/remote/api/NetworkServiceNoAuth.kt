/*
 * Declares Retrofit calls that take a complete URL per request, one downloading a media file and
 * one uploading a video body with PUT.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface NetworkServiceNoAuth {
    @GET
    suspend fun downloadMediaFile(@Url url: String): Response<ResponseBody>

    /**
     * The header defaults send the body as a BlockBlob octet stream, so callers usually pass only
     * the URL and body.
     */
    @PUT
    suspend fun uploadVideo(
        @Url url: String,
        @Header("x-ms-blob-type") blobType: String = "BlockBlob",
        @Header("Content-Type") contentType: String = "application/octet-stream",
        @Body videoBody: RequestBody
    ): Response<ResponseBody>
}
