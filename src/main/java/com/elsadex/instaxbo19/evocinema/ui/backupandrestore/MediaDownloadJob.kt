/*
 * Downloads each gallery item in a restore response that is not yet stored locally, launching one
 * coroutine per file flow in the given scope. All collectors share one mutex and one progress map,
 * and the restore status is set only after every launched download finishes.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RestoreDataListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class MediaDownloadJob(
    private val response: RestoreDataListResponse,
    private val viewModel: ECRestoreViewModel,
    private val mutex: Mutex,
    private val progressMap: MutableMap<String, Int>,
    private val totalFileCount: Int
) {
    suspend fun run(scope: CoroutineScope) {
        val jobs = mutableListOf<Job>()
        for (item in response.galleryList) {
            // Items with no uid are skipped, and a null existence result counts as missing, so
            // that item is downloaded.
            val uid = item.uid ?: continue
            if (InstaxDatabaseClient.shared.isGalleryItemExists(uid) != true) {
                val flows = viewModel.createDownloadFlowsForItem(item)
                for ((fileName, flow) in flows) {
                    val job = scope.launch {
                        DownloadFlowCollectorJob(
                            flow, mutex, viewModel, progressMap, fileName, totalFileCount
                        ).run()
                    }
                    jobs.add(job)
                }
            }
        }
        // Waits for all collectors, so the failure flag read next covers every file.
        jobs.joinAll()
        withContext(viewModel.dispatcherProvider.main) {
            RestoreStatusUpdateJob(viewModel).run()
        }
    }
}
