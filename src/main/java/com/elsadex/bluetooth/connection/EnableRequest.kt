/*
 * Turns the Bluetooth adapter on or off and reports the resulting state to the listener. It
 * combines a one-second blocking wait with an ACTION_STATE_CHANGED receiver that is registered at
 * construction. requestEnable is shared by both paths: it is set before the toggle, and whichever
 * path sees it first clears it, so onEnabled after enableBluetooth is reported once. The owner
 * must call unregisterReceiver to release the receiver.
 */
package com.elsadex.bluetooth.connection

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

internal class EnableRequest(var context: Context, var eventListener: IEnableRequestListner) : BaseRequest() {

    private var requestEnable: Boolean = false

    fun enableBluetooth() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            requestEnable = true
            BluetoothAdapter.getDefaultAdapter().enable()
            // Blocks the calling thread. The receiver's callbacks arrive on the main thread, so
            // when this is called there the receiver can only run after the sleep, and the check
            // below reports the state.
            Thread.sleep(1000)
            if (requestEnable) {
                requestEnable = false
                if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    eventListener.onEnabled()
                } else {
                    eventListener.onDisabled()
                }
            }
        } else {
            // Already on: reported at once without touching the adapter.
            eventListener.onEnabled()
        }
    }

    fun disableBluetooth() {
        if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
            requestEnable = true
            BluetoothAdapter.getDefaultAdapter().disable()
            Thread.sleep(1000)
            if (requestEnable) {
                requestEnable = false
                if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    eventListener.onEnabled()
                } else {
                    eventListener.onDisabled()
                }
            }
        } else {
            // Already off: reported at once without touching the adapter.
            eventListener.onDisabled()
        }
    }

    override fun registerReceiver() {
        context.registerReceiver(enableReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun unregisterReceiver() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so call this once per registration.
        context.unregisterReceiver(enableReceiver)
    }

    private val enableReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getAction()) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    if (requestEnable && BluetoothAdapter.getDefaultAdapter().isEnabled) {
                        requestEnable = false
                        eventListener.onEnabled()
                    } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                        eventListener.onDisabled()
                    }
                }
            }
        }
    }

    // Registered after enableReceiver is initialized
    init {
        registerReceiver()
    }
}
