/*
 * Holds camera registration fields that Gson maps to JSON under the keys named in each
 * SerializedName annotation.
 */
package com.elsadex.instaxbo19.api.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * Only firmwareVersion is nullable, so every other field must be given a non-null value at
 * construction.
 */
data class RegisterCameraRequestModel(
        @SerializedName("cameraId")
        var cameraId: String,
        @SerializedName("country")
        var country: String,
        @SerializedName("firmwareVersion")
        var firmwareVersion: String?,
        @SerializedName("cameraColor")
        var cameraColor : String,
        @SerializedName("productId")
        var productId: String
)
