/*
 * Logs that camera permission is held, then pushes a new QR reader fragment into zContainer under
 * the tag ECQRReaderFrag, adding it to the back stack.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.restore.ECQRReaderFragment

class CameraPermissionAction(private val activity: ECBackupAndRestoreActivity) : () -> Unit {
	override fun invoke() {
		Log.d("TAG", "addObservers: have camera permission")
		activity.loadProgressFragmentAddBackStack(
				R.id.zContainer,
				ECQRReaderFragment(),
				"ECQRReaderFrag"
		)
	}
}
