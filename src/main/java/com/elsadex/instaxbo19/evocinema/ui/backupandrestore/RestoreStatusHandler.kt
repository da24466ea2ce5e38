/*
 * Forwards each observed restore status to the activity; a null status throws at the !! assertion.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.evocinema.data.local.RestoreStatus

internal class RestoreStatusHandler(private val activity: ECBackupAndRestoreActivity) :
    (RestoreStatus?) -> Unit {
    override fun invoke(status: RestoreStatus?) {
        activity.handleRestoreStatus(status!!)
    }
}
