package com.elsadex.instaxbo19.ui.bo19

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import bo19.Bo19CameraPrinter
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.ui.imagepicker.ImagePickerActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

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

    /** The main screen once the camera is connected and its after-connect requests have run. */
    fun launchConnected(): MainActivity =
        launchMain().get().also { runUntil { InstaxApplication.isConnected && camera.asked.size > 20 } }

    /** Smart print's select button, answered by the picker with [photo]. */
    fun pick(main: MainActivity, photo: File) {
        main.findViewById<View>(R.id.btnSelectImage).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent()
            .putExtra(ImagePickerActivity.IMAGE_PATH_KEY, Uri.fromFile(photo).toString())
            .putExtra(ImagePickerActivity.RESIZED_IMAGE, Uri.fromFile(photo).toString()))
    }

    /** Print in the print confirmation, once it shows. */
    fun confirmPrint() {
        runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.imgFilmControl) != null }
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.btnPrint).performClick()
    }

    /**
     * Each received or printed picture is analysed by ML Kit's text recognition, whose native library
     * is Android's alone: its load error on ML Kit's thread would end the test JVM, so that one is dropped.
     */
    fun withoutTextRecognitionLibrary() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error !is UnsatisfiedLinkError) handler?.uncaughtException(thread, error)
        }
    }

    /** Green above, magenta below: a quarter turn shows. */
    fun greenAboveMagentaBelow() = BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB).apply {
        createGraphics().apply {
            color = java.awt.Color(30, 200, 40); fillRect(0, 0, 600, 400)
            color = java.awt.Color(210, 30, 200); fillRect(0, 400, 600, 400)
        }
    }

    fun assertGreenThenMagenta(first: Int, second: Int) = assertTrue("%06X, %06X".format(first and 0xFFFFFF, second and 0xFFFFFF),
        (first shr 8 and 0xFF) > 160 && (first shr 16 and 0xFF) < 90 && (second shr 16 and 0xFF) > 160 && (second shr 8 and 0xFF) < 90)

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
