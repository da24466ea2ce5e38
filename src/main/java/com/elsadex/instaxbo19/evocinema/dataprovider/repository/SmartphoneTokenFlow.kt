/*
 * Requests a smartphone token by building a SmartphoneReq from the repository's country and device
 * name, the fixed OS "android" and the push token. The request is sent through the repository's
 * networkService, and the ApiResponse is emitted unchanged. Exceptions from the call propagate to
 * the caller.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.NetworkServiceWithToken
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.SmartphoneReq
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData

import kotlinx.coroutines.flow.FlowCollector

class SmartphoneTokenFlow(
    private val repository: GenerateTokenRepository,
    private val pushToken: String
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<TokenData>>) {
        val networkService: NetworkServiceWithToken = repository.networkService
        val country = repository.country
        // deviceName must be set before invoke, or the !! throws a NullPointerException.
        val deviceName = repository.deviceName!!
        val os = "android"
        val smartphoneReq = SmartphoneReq(country, deviceName, os, pushToken)
        val smartPhoneToken =
            networkService.getSmartPhoneToken(smartphoneReq)

        collector.emit(smartPhoneToken)
    }
}
