package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import app.media.StringUtil2

suspend fun ECRestoreViewModel.logRestoreError(it: Throwable, viewModel: ECRestoreViewModel) {
	// Only logs the message; the restore status is not changed here.
	StringUtil2.logDebugMessage("getRestoreData: ",it.localizedMessage,viewModel.TAG)
}
