/*
 * Defers a restore failure report: invoking it sets the view model's restore status to Error with
 * the stored code.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.evocinema.data.local.RestoreStatus

class RestoreErrorSetter(
    private val viewModel: ECRestoreViewModel,
    private val errorCode: Int
) {
    operator fun invoke() {
        this.viewModel._restoreStatus.value = RestoreStatus.Error(this.errorCode)
    }
}
