/*
 * Permission-result callback that, once access is granted, registers the service for connection
 * events and then starts an auto-connect action.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.ActionType

class AutoConnectCallback(
    val service: ECBluetoothServiceClass
) : (Boolean, Array<String>, Array<String>) -> Unit {
    override fun invoke(granted: Boolean, grantedPermissions: Array<String>, deniedPermissions: Array<String>) {

        if (granted) {
            service.bleConnectionService.setConnectionServiceCallback(service)
            // Registration above happens first, so it still takes effect when this return skips
            // the new action because one is already running.
            if (service.isConnecting || service.isPolling) return
            service.action = ActionType.AUTO_CONNECT
            service.doAction()
        }
    }

}
