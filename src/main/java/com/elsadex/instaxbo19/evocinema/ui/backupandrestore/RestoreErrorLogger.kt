/*
 * Debug-logs a restore fetch failure's localized message under the view model's TAG.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import app.media.StringUtil

suspend fun ECRestoreViewModel.logRestoreError(it: Throwable, viewModel: ECRestoreViewModel) {
	StringUtil.logDebugMessage("getRestoreData: ",it.localizedMessage,viewModel.TAG)
}
