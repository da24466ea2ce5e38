/*
 * Collects one file's download progress flow and hands every emitted value to a
 * ProgressFlowCollector, which shares the mutex and progress map with the other files' collectors.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

class DownloadFlowCollectorJob(
    private val flow: Flow<Int>,
    private val mutex: Mutex,
    private val viewModel: ECRestoreViewModel,
    private val progressMap: MutableMap<String, Int>,
    private val fileName: String,
    private val totalFiles: Int
) {
    suspend fun run() {
        flow.collect(ProgressFlowCollector(mutex, viewModel, progressMap, fileName, totalFiles))
    }
}
