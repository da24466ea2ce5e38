/*
 * Displays ECBackupErrorFragment in the activity's frameLayout_container when an error code
 * arrives, acting as an (Int?) -> Unit listener.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.ECBackupErrorFragment
import com.elsadex.instaxbo19.util.ApiErrorCodes

class BackupErrorCallback(val activity: ECBackupAndRestoreActivity) : (Int?) -> Unit {
    override fun invoke(errorCode: Int?) {
        val errorFragmentTag = "ECBackupErrorFragment"

        // Only UNKNOWN goes through replaceFragment, which also receives the ECQRReaderFrag tag;
        // any other code goes through loadProgressFragmentAddBackStack under the same fragment
        // tag.
        if (errorCode == ApiErrorCodes.UNKNOWN.value) {
            activity.replaceFragment(
                R.id.frameLayout_container,
                ECBackupErrorFragment(),
                errorFragmentTag,
                "ECQRReaderFrag"
            )
        } else {
            activity.loadProgressFragmentAddBackStack(
                R.id.frameLayout_container,
                ECBackupErrorFragment(),
                errorFragmentTag
            )
        }
    }
}
