package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.data.FileUploadProgress
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ProgressRequestBody
import com.elsadex.instaxbo19.util.FileSaveUtil
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Handles the upload of a video file to the backup server.
 *
 * @param file The video file to be uploaded.
 * @param uploadId The ID of the upload.
 */
internal class VideoUploadFlow(
    private val file: File,
    private val uploadId: String,
    private val repository: BackupAndRestoreRepository,
    private val totalBytes: MutableStateFlow<Long>,
    private val progressList: CopyOnWriteArrayList<FileUploadProgress>,
    private val progressFlow: MutableStateFlow<Float>
) {

    /**
     * Invokes the upload of the video file.
     * @param collector The flow collector for the response codes.
     */
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        val mimeType = FileSaveUtil.getMimeType(file)
        // A new updater per file, but totalBytes, progressList and progressFlow are shared, so
        // progress is combined across all uploads using them.
        val progressUpdater = UploadProgressUpdater(totalBytes, repository, progressList, progressFlow)
        val requestBody = ProgressRequestBody(file, mimeType, progressUpdater)
        // Only the HTTP status code is passed on; the response body is not read here.
        val responseCode = repository.networkServiceNoAuth.uploadVideo(uploadId, videoBody = requestBody).code()
        collector.emit(responseCode)
    }
}
