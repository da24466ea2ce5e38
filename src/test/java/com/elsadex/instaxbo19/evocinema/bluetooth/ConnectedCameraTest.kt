package com.elsadex.instaxbo19.evocinema.bluetooth

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elsadex.bluetooth.data.Request
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

/**
 * The jobs a connected BO41 camera serves: the paired camera (the stand-in in stubs/host/bo41) is
 * connected by the app's own service, as the launcher starts it, before each test.
 */
abstract class ConnectedCameraTest {

    protected val app = RuntimeEnvironment.getApplication()
    protected val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    protected val device: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
    protected val camera = FakeCamera(device) { done -> runUntil(done = done) }

    @Before
    fun connectThePairedCamera() {
        // The top screen's gallery strip moves on every millisecond while it holds only empty
        // cards: its frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        shadowOf(device).setName(FakeCamera.NAME)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        InstaxPreferences.shared.ecLastConnectedDevice = Pair(FakeCamera.NAME, device.address)
        shadowOf(adapter).setEnabled(true)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 90_000, 90_000)
        ECBluetoothServiceClass.shared.startService()
        camera.acceptConnection()
        runUntil { "CAMERA_INFO" in camera.steps }
    }

    /** The services are app-wide singletons: each test leaves them with the link dropped. */
    @After
    fun switchTheCameraOff() {
        camera.switchedOff = true
        ECBluetoothServiceClass.isOnTopScreen = false
        ECWifiServiceClass.shared.isWifiConnectionActive = false
        ECBluetoothServiceClass.shared.onDisconnected()
    }

    /**
     * A print's image analysis runs ML Kit's text recognition, whose native library is Android's
     * alone: its load error on ML Kit's thread would end the test JVM, so that one is dropped.
     */
    protected fun withoutTextRecognitionLibrary() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error !is UnsatisfiedLinkError) handler?.uncaughtException(thread, error)
        }
    }

    protected fun topScreen(): ECTopScreenActivity =
        Robolectric.buildActivity(ECTopScreenActivity::class.java).setup().get()

    /** Runs the main looper in [stepMs] steps of simulated time until [done], giving background work real time too. */
    protected fun runUntil(limitMs: Long = 30_000, stepMs: Long = 50, done: () -> Boolean) {
        var waited = 0L
        while (!done()) {
            check(waited < limitMs) {
                "gave up; camera saw ${camera.steps}, last asked ${camera.packets.takeLast(6).map { Request(it).serviceId }}, " +
                    "dialog: ${ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts)}"
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(stepMs)
            waited += stepMs
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun jpeg(width: Int = 16, height: Int = 12): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()
}
