/*
 * Holds analytics-status fields that Gson maps to JSON under the keys named in each SerializedName
 * annotation.
 */
package com.elsadex.instaxbo19.api.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * The property lastConnectedCameraId is written under the JSON key cameraId; both ids may be null.
 */
data class AnalyticStatusRequestModel(
        @SerializedName("smartphoneId")
        var smartphoneId: String?,
        @SerializedName("cameraId")
        var lastConnectedCameraId: String?,
        @SerializedName("platform")
        var platform: String,
        @SerializedName("analyticsStatus")
        var analyticsStatus: Boolean,
        @SerializedName("country")
        var country: String

)
