/*
 * Keeps one ECBluetoothServiceClass, built when this class is first initialized, and returns that
 * same object from every getINSTANCE call.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth;

import org.jetbrains.annotations.NotNull;

public final class ECBluetoothServiceHolder {

    public static final ECBluetoothServiceHolder INSTANCE = new ECBluetoothServiceHolder();

    public static final ECBluetoothServiceClass service = new ECBluetoothServiceClass();

    private ECBluetoothServiceHolder() {
    }

    @NotNull
    public final ECBluetoothServiceClass getINSTANCE() {
        return service;
    }
}
