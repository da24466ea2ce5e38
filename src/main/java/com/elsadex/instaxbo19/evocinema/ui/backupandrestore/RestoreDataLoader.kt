/*
 * Collects restore data, fetched on the io dispatcher, into RestoreResultCollector, and logs and
 * swallows upstream errors.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun ECRestoreViewModel.loadRestoreData() {
	this.restoreRepository.getRestoreData()
			.flowOn(dispatcherProvider.io)
			.catch { logRestoreError(it, this@loadRestoreData) }
			.collect(RestoreResultCollector(this))
}
