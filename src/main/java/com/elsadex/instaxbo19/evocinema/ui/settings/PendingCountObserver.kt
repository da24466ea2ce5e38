/*
 * Collects the database's total pending count flow into SettingsLongCollector; invoke stays
 * suspended for as long as collection runs.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.database.InstaxDatabaseClient

class PendingCountObserver(private val activity: ECSettingsScreenActivity){
    suspend fun invoke() {
        InstaxDatabaseClient.shared.getTotalPendingCountFlow().collect(SettingsLongCollector(activity))
    }
}
