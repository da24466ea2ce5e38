package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

/**
 * it's use for getting response from server
 */
data class ApiResponse<T>(
    val status: Int,
    val message: String,
    val data: T?
)
