/*
 * Tells the fragment's live view task, if one exists, that processing is complete.
 */
package com.elsadex.instaxbo19.ui.remotemode

class ProcessingCompleteAction(private val fragment: RemoteModeFragment) : () -> Unit {
    override fun invoke() {
        fragment.liveViewTask?.processingComplete()
    }
}
