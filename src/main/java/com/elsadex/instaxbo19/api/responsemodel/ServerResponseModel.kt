/*
 * Holds one server reply: a message, a status code and an optional data string, each mapped by
 * Gson from its JSON key.
 */
package com.elsadex.instaxbo19.api.responsemodel

import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class ServerResponseModel(
    @field:Expose
    @field:SerializedName("message")
    var responseMessage: String = "",

    @field:Expose
    @field:SerializedName("status")
    var statusCode: Int = ApiErrorCodes.UNKNOWN.value,

    @field:Expose
    @field:SerializedName("data")
    var responseData: String? = null
)
