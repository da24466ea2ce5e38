/*
 * Forwards the connected flag of each camera connection event to the fragment, which uses it for
 * its connection-error dialog.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import com.elsadex.instaxbo19.event.Events

class CameraConnectionHandler(
    private val fragment: SelectiveTransferFragment
) : (Events.ECCameraConnectionEvent) -> Unit {

    override fun invoke(event: Events.ECCameraConnectionEvent) {
        fragment.showDialogOnConnectionError(event.isConnected)
    }
}
