package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

import android.view.View

/**
 * Click listener for Close button.
 *
 * @property fragment The QR generated fragment instance.
 */
class CloseClickListener(
    val fragment: ECBackupQRGeneratedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Finishes the hosting activity, not just this fragment, and does nothing once detached.
        fragment.activity?.finish()
    }
}
