/*
 * Handles an error from token generation: it logs the message under the repository's tag, maps the
 * throwable to an error code and emits ApiFailed to the collector given at construction. The flow
 * therefore ends with a failure value rather than an exception.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import app.media.StringUtil
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData

import kotlinx.coroutines.flow.FlowCollector

class GenerateTokenErrorHandler(
    private val repository: GenerateTokenRepository,
    private val collector: FlowCollector<ApiResult<TokenData>>
) {
    suspend operator fun invoke(error: Throwable) {
        StringUtil.logDebugMessage("generateToken: ", error.localizedMessage, repository.TAG)
        //we received error
        val errorCode =
            ApiErrorHandler.getRetrofitExceptionErrorCode(error)
        collector.emit(
            ApiResult.ApiFailed(errorCode)
        )
    }
}
