/*
 * The phone's Bluetooth Classic stack as the BO19 stand-in (Bo19CameraPrinter) sees it, on
 * Robolectric's shadows (tests add both with @Config(shadows = [...])): an RFCOMM socket the app opens
 * to the camera's address reaches the stand-in, a bond request to it is accepted and announced, and a
 * scan finds each stand-in that is switched on.
 */
package bo19

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Intent
import java.util.UUID
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice

@Implements(BluetoothDevice::class)
class ShadowBo19Device : ShadowBluetoothDevice() {
    @field:RealObject
    private lateinit var real: BluetoothDevice

    /** A socket of its own for each connection, its far end held by the camera at that address. */
    @Implementation
    override fun createRfcommSocketToServiceRecord(uuid: UUID?): BluetoothSocket {
        val socket = Shadow.newInstanceOf(BluetoothSocket::class.java)
        Bo19CameraPrinter.at(real.address)?.accept(socket)
        return socket
    }

    /** The camera accepts pairing; the stack announces the new bond state. */
    @Implementation
    override fun createBond(): Boolean {
        val camera = Bo19CameraPrinter.at(real.address) ?: return false
        camera.bond()
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, real)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED))
        return true
    }
}

@Implements(BluetoothAdapter::class)
class ShadowBo19Adapter : ShadowBluetoothAdapter() {
    /** Discovery starts and finds every camera that is on; it runs until cancelled. */
    @Implementation
    override fun startDiscovery(): Boolean {
        val app = RuntimeEnvironment.getApplication()
        super.startDiscovery()
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED))
        Bo19CameraPrinter.standIns.values.filter { it.switchedOn }.forEach {
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, it.device)
                .putExtra(BluetoothDevice.EXTRA_NAME, it.name))
        }
        return true
    }

    @Implementation
    override fun cancelDiscovery(): Boolean {
        if (isDiscovering) {
            super.cancelDiscovery()
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        }
        return true
    }
}
