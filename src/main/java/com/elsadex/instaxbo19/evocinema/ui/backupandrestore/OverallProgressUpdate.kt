/*
 * Copies an integer progress into the view model's overallProgress as a Float, so 42 becomes
 * 42.0f.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

class OverallProgressUpdate(private val model: ECBackupViewModel,
                            private val progress:Int) {
    fun run() {
        model.overallProgress.value = progress.toFloat()
    }
}
