/*
 * Holds three non-null strings that Gson maps to JSON under the keys smartphoneId, country and
 * productId.
 */
package com.elsadex.instaxbo19.api.requestmodel

import com.google.gson.annotations.SerializedName

data class AuthorizeSmartPhoneRequestModel(
        @SerializedName("smartphoneId")
        var smartPhoneId: String,
        @SerializedName("country")
        var country: String,
        @SerializedName("productId")
        var productId: String
)
