/*
 * No-argument callback that shows the storage-full alert when internal storage is unavailable, and
 * otherwise saves the project.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import com.elsadex.instaxbo19.util.FileSaveUtil

class SaveIfStorageAvailableAction(val activity: ECMovieEditActivity) : () -> Unit {
    override fun invoke() =
        if (!FileSaveUtil.isInternalStorageAvailable()) activity.showDeviceStorageFullAlert()
        else activity.saveProject()
}
