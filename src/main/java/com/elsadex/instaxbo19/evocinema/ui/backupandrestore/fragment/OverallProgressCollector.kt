package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

/**
 * Continuously collects overall backup progress updates from the ViewModel.
 *
 * This suspending function listens to the view model's overallProgress
 * SharedFlow and forwards all emitted values to [BackupProgressCollector].
 * The collection never completes on its own.
 */
internal suspend fun ECBackupProgressFragment.collectOverallProgress() {
    // Returns only through cancellation, so run it in a coroutine the fragment's lifecycle can
    // cancel.
    viewModel.overallProgress.collect(BackupProgressCollector(this))
}
