/*
 * Reprints by handing the file fixed at construction to the activity's sendImage on every
 * invocation.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import java.io.File

class ReprintImageAction(private val activity : ECGalleryDetailActivity, private val file : File) : () -> Unit {
    override fun invoke() {
        activity.sendImage(file)
    }
}
