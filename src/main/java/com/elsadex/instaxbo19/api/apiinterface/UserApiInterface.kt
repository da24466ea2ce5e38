/*
 * Declares the Retrofit POST endpoints of the user API, each answered with a ServerResponseModel
 * inside an RxJava Observable, so no request goes out until something subscribes. The Log header
 * carries device information, and the Authorization header carries the token string unchanged.
 */
package com.elsadex.instaxbo19.api.apiinterface

import com.elsadex.instaxbo19.api.requestmodel.AnalyticStatusRequestModel
import com.elsadex.instaxbo19.api.requestmodel.AuthorizeSmartPhoneRequestModel
import com.elsadex.instaxbo19.api.requestmodel.RegisterCameraRequestModel
import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserApiInterface {
    /**
     * Sends no Authorization header, so this call needs no token.
     */
    @Headers("Content-Type: application/json")
    @POST("user/authorizeSmartphone")
    fun authorizeSmartPhone(
        @Header("Log") deviceInfo: String,
        @Body body: AuthorizeSmartPhoneRequestModel
    ): Observable<ServerResponseModel>

    @Headers("Content-Type: application/json")
    @POST("user/registerCamera")
    fun registerCamera(
        @Header("Authorization") bearerKey: String,
        @Header("Log") deviceInfo: String,
        @Body body: RegisterCameraRequestModel
    ): Observable<ServerResponseModel>

    /**
     * Takes a token but, unlike the other authorized calls, sends no Log device header.
     */
    @Headers("Content-Type: application/json")
    @POST("user/addAnalyticsStatus")
    fun updateAnalyticsStatus(
        @Header("Authorization") bearerKey: String,
        @Body body: AnalyticStatusRequestModel
    ): Observable<ServerResponseModel>

    /**
     * Takes a raw RequestBody, so the caller's JSON is sent exactly as built, with no model
     * serialization.
     */
    @Headers("Content-Type: application/json")
    @POST("user/updateCameraEvents")
    fun updateCameraEvents(
        @Header("Authorization") bearerKey: String,
        @Header("Log") deviceInfo: String,
        @Body body: RequestBody
    ): Observable<ServerResponseModel>
}
