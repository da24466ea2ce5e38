/*
 * Starts one async upload per entry in the given scope, so all run concurrently, then awaits them
 * in list order so that result i belongs to dataList[i]; an empty list returns an empty list.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.evocinema.data.local.BackupRestoreData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class UploadAllLambda(
    private val dataList: List<BackupRestoreData>,
    private val viewModel: ECBackupViewModel
) {
    suspend fun invoke(scope: CoroutineScope): List<Boolean> {
        val deferredList = dataList.mapIndexed { index, data ->
            scope.async { uploadResultTask(viewModel, index, data) }
        }
        return deferredList.map { it.await() }
    }
}
