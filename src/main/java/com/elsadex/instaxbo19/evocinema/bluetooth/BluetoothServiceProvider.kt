/*
 * Exposes the shared ECBluetoothServiceClass from ECBluetoothServiceHolder as a no-argument
 * function, with one reusable provider in instance.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

class BluetoothServiceProvider : () -> ECBluetoothServiceClass {

    override fun invoke(): ECBluetoothServiceClass =
        ECBluetoothServiceHolder.INSTANCE.getINSTANCE()

    companion object {
        val instance = BluetoothServiceProvider()
    }
}
