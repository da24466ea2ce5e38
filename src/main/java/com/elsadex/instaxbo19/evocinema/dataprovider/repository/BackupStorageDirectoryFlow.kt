package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.ApiResponse
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupStorageResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents the flow used to fetch the backup storage directory.
 *
 * @property repository The repository from which the storage directory data will be retrieved.
 */
internal class BackupStorageDirectoryFlow(
    private val repository: BackupAndRestoreRepository
) {

    /**
     * Invokes the function to fetch the backup storage directory from the network service.
     *
     * @param collector The flow collector that collects the response from the network service.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<BackupStorageResponse>>) {
        // Emits the response once. Exceptions from the call are not caught here, so they reach
        // whoever collects the surrounding flow.
        collector.emit(repository.networkService.getStorageDirectory())
    }
}
