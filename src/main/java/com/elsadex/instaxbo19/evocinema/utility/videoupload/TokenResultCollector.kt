/*
 * Collects token results and starts a separate main-dispatcher coroutine for each emission to run
 * GenerateTokenHandler.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.TokenData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class TokenResultCollector(val master: VideoUploadMaster) :
    FlowCollector<ApiResult<TokenData>> {
    override suspend fun emit(value: ApiResult<TokenData>) {
        // Because emit only launches, collection moves on to the next result without waiting for
        // the handling to finish.
        CoroutineScope(master.dispatcherProvider.main).launch {
        GenerateTokenHandler(value, master)()}
    }
}
