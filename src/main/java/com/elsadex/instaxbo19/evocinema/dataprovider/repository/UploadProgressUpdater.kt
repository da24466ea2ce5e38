package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.data.FileUploadProgress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Updates the upload progress.
 *
 * @property totalBytes The state flow of the total bytes uploaded.
 * @property repository The backup and restore repository.
 * @property progressList The list of file upload progresses.
 * @property progressFlow The state flow of the overall progress.
 */
internal class UploadProgressUpdater(
    private val totalBytes: MutableStateFlow<Long>,
    private val repository: BackupAndRestoreRepository,
    private val progressList: CopyOnWriteArrayList<FileUploadProgress>,
    private val progressFlow: MutableStateFlow<Float>
) : (Long) -> Unit {

    /**
     * Adds the uploaded bytes to the total and updates the overall progress.
     *
     * @param bytesToUpload The number of bytes uploaded since the last update.
     */
    override operator fun invoke(bytesToUpload: Long) {
        // update is an atomic read-modify-write, so callbacks from concurrent uploads never lose
        // bytes. For example, two 1024-byte callbacks always add 2048.
        totalBytes.update { current -> current + bytesToUpload }
        // Progress is recomputed from progressList, not from totalBytes.
        val progress = repository.calculateTotalProgress(progressList)
        progressFlow.value = progress
    }
}
