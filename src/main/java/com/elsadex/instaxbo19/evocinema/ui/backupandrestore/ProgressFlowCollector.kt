package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Records one file's progress in a map shared by all files and publishes the average across
 * totalFiles to the view model on the main dispatcher.
 */
class ProgressFlowCollector(
    private val mutex: Mutex,
    private val viewModel: ECRestoreViewModel,
    private val progressMap: MutableMap<String, Int>,
    private val fileName: String,
    private val totalFiles: Int
) : FlowCollector<Int> {
    override suspend fun emit(progress: Int) {
        mutex.withLock {
            // A progress value of -1 marks a failed download
            if (progress != -1) {
                progressMap[fileName] = progress
                // This is an integer average over totalFiles, and files that have not reported yet
                // count as 0: values 100, 50 and 0 for three files give 150 / 3 = 50.
                val averageProgress = progressMap.values.sum() / totalFiles
                withContext(viewModel.dispatcherProvider.main) {
                    viewModel.updateProgressPercent(averageProgress)
                }
            } else {
                viewModel.isDownloadFailed = true
            }
        }
    }
}
