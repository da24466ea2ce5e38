package com.elsadex.instaxbo19.ui.bo19

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import bo19.Bo19CameraPrinter
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A phone with Bluetooth on, the app in mode mini_evo past its first run, and a BO19 stand-in in
 * range. Each test class runs in a JVM of its own (surefire execution fake-camera-tests).
 */
class Bo19Rig(paired: Boolean = true) {
    val app = RuntimeEnvironment.getApplication()
    val camera = Bo19CameraPrinter()

    init {
        // ML Kit's init provider, which the phone runs before the app (it looks at each received picture).
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(app)
        // What the first run's permission prompt granted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        InstaxPreferences.shared.currentAppMode = AppMode.MINI_EVO.value
        InstaxPreferences.shared.isFirstRun = false
        if (paired) {
            camera.bond()
            InstaxPreferences.shared.lastConnectedDevice = Pair(camera.name, camera.address)
        }
    }

    /** The main screen as the launcher opens it for a returning user in this mode. */
    fun launchMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.startMain(app, false)).setup()

    /** Runs the main looper until done, keeping simulated time close to the socket threads' real time. */
    fun runUntil(limitMs: Long = 60_000, stepMs: Long = 20, done: () -> Boolean) {
        var waited = 0L
        while (!done()) {
            check(waited < limitMs) { "gave up; the camera was asked ${camera.asked}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(stepMs)
            waited += stepMs
        }
    }

    /** The camera goes off; the app's singletons outlive the test and must find it silent. */
    fun close() {
        camera.switchedOn = false
    }
}
