/*
 * Declares the Retrofit calls for backup storage, both on the storage/api/store path: GET fetches
 * the storage directory and PUT sends a BackupValidateRequest to be validated.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupDataValidationResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupStorageResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.backup.BackupValidateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface NetworkServiceBackupWithApiKey {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path part
     * of the base URL.
     */
    @GET("/storage/api/store")
    suspend fun getStorageDirectory(): ApiResponse<BackupStorageResponse>

    @PUT("/storage/api/store")
    suspend fun validateBackedUpData(@Body backupValidateRequest: BackupValidateRequest): Response<ApiResponse<BackupDataValidationResponse>>
}
