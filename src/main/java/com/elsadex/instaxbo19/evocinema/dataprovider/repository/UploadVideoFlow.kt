/*
 * Builds a cold flow that uploads a file to the given link through the unauthenticated service and
 * emits the raw Retrofit response once. The body carries the file's detected MIME type and a
 * callback that writes into uploadSize.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ProgressRequestBody
import com.elsadex.instaxbo19.util.FileSaveUtil
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

internal fun VideoUploadRepository.UploadVideoFlow(
    file: File,
    uploadLink: String,
    uploadSize: MutableStateFlow<Long>
): Flow<Response<ResponseBody>> {
    return flow {
        val fileMimeType = FileSaveUtil.getMimeType(file)
        val progressRequestBody = ProgressRequestBody(
            file,
            fileMimeType,
            UploadSizeUpdater(uploadSize)
        )

        // The HTTP status is not checked here, and a failing call propagates as an exception.
        emit(
            networkServiceNoAuth.uploadVideo(
                url = uploadLink,
                videoBody = progressRequestBody
            )
        )
    }
}
