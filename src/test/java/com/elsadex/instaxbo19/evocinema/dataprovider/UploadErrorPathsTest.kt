/*
 * Checks how upload-confirmation failures become results. failingConfirm builds a flow that throws
 * at once and passes the throwable to UploadErrorHandler inside catch, so whatever the handler
 * emits is the flow's only item, and whatever it rethrows escapes toList. The second test covers
 * ApiErrorHandler.getAPIResponseCode, which folds an HTTP status and a body status into one code.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadRes
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.TokenExpiredException
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResult
import com.elsadex.instaxbo19.evocinema.dataprovider.repository.UploadErrorHandler
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** How upload-confirmation failures reach the upload master: token expiry escapes, the rest become codes. */
class UploadErrorPathsTest {

    /**
     * The flow emits nothing before it throws, so the collected list holds only what the handler
     * emits.
     */
    private fun failingConfirm(error: Throwable): Flow<ApiResult<MediaUploadRes>> =
        flow<ApiResult<MediaUploadRes>> { throw error }.catch { UploadErrorHandler().handle(this, it) }

    @Test
    fun tokenExpiryEscapesSoANewTokenIsAskedForWhileOtherFailuresBecomeCodes() = runBlocking {
        // runCatching keeps the rethrown exception, so its type can be checked without failing the
        // test.
        val expired = runCatching { failingConfirm(TokenExpiredException("Token expired.")).toList() }
        assertTrue(expired.exceptionOrNull() is TokenExpiredException)

        assertEquals(listOf(ApiResult.ApiFailed(1030)), failingConfirm(SocketTimeoutException()).toList())
        // A numeric message becomes the code itself; a message that is not a number, as "busy",
        // gives 1012.
        assertEquals(listOf(ApiResult.ApiFailed(503)), failingConfirm(ApiErrorException("503")).toList())
        assertEquals(listOf(ApiResult.ApiFailed(1012)), failingConfirm(ApiErrorException("busy")).toList())
    }

    @Test
    fun httpSuccessNeedsAnAcceptedBodyStatus() {
        // Per these cases, HTTP 200 yields 0 only with body status 0. A null or any other body
        // status gives 1012, and a non-200 HTTP status is returned as it stands.
        assertEquals(0, ApiErrorHandler.getAPIResponseCode(200, 0))
        assertEquals(1012, ApiErrorHandler.getAPIResponseCode(200, null))
        assertEquals(1012, ApiErrorHandler.getAPIResponseCode(200, 77))
        assertEquals(404, ApiErrorHandler.getAPIResponseCode(404, 0))
    }
}
