/*
 * Permission-result callback that, on grant, turns off automatic connection and marks polling as
 * stopped; a denial leaves both unchanged.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

class AutoConnectDisabler(
    val service: ECBluetoothServiceClass
) : (Boolean, Array<String>, Array<String>) -> Unit {
    override fun invoke(granted: Boolean, grantedPermissions: Array<String>, deniedPermissions: Array<String>) {

        if (granted) {
            service.bleConnectionService.isAutoConnectionEnabled = false
            service.isPollingStopped = true
        }
    }

}
