/*
 * Asks the fragment's live view task, if there is one, to capture a picture.
 */
package com.elsadex.instaxbo19.ui.remotemode

class CapturePictureAction(private val fragment: RemoteModeFragment) : () -> Unit {
    override fun invoke() {
        fragment.liveViewTask?.capturePicture()
    }
}
