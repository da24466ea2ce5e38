package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

import android.view.View

/**
 * Click listener for Save QR Code button.
 *
 * @property fragment The QR generated fragment instance.
 */
class SaveQrClickListener(
    val fragment: ECBackupQRGeneratedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The clicked view is ignored; any view given this listener triggers the save.
        fragment.saveQRCodeToGallery()
    }

}
