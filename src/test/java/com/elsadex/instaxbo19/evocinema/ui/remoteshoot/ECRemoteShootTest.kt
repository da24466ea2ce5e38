package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import com.elsadex.bluetooth.data.request.LiveViewRequest
import com.elsadex.bluetooth.util.Constants
import com.elsadex.bluetooth.util.SID
import com.elsadex.bluetooth.util.TimerOption
import com.elsadex.bluetooth.data.Request
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.bluetooth.FakeCamera
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.util.InstaxPreferences
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** E4: remote shoot shows the camera's live-view frames and the shutter sends the capture command. */
@RunWith(RobolectricTestRunner::class)
class ECRemoteShootTest {

    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val device: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
    private val camera = FakeCamera(device) { done -> runUntil(done) }

    @Before
    fun connectedCamera() {
        shadowOf(device).setName(FakeCamera.NAME)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        InstaxPreferences.shared.ecLastConnectedDevice = Pair(FakeCamera.NAME, device.address)
        shadowOf(adapter).setEnabled(true)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 90_000, 90_000)
        dropLinks()
        // Tasks other than polling refuse a camera of another make.
        camera.maker = Constants.manufacturerName
        ECBluetoothServiceClass.shared.startService()
        camera.acceptConnection()
        runUntil { "CAMERA_INFO" in camera.steps }
    }

    @After
    fun dropLinks() {
        camera.switchedOff = true
        ECBluetoothServiceClass.isOnTopScreen = false
        ECWifiServiceClass.shared.isWifiConnectionActive = false
        ECBluetoothServiceClass.shared.onDisconnected()
    }

    @Test
    fun liveViewFrameIsShownAndTheShutterSendsTheCapture() {
        camera.liveViewFrame = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", it)
        }.toByteArray()
        InstaxPreferences.shared.ecTimerOption = TimerOption.OFF
        val activity = Robolectric.buildActivity(ECRemoteShootActivity::class.java).setup().get()

        val liveView = activity.binding.ivLiveView
        runUntil { (liveView.drawable as? BitmapDrawable)?.bitmap?.width == 32 }
        assertEquals(24, (liveView.drawable as BitmapDrawable).bitmap.height)

        activity.binding.ivRemoteShutterButton.performClick()
        val capture = LiveViewRequest.captureRequest().build()
        runUntil { camera.packets.any { it.contentEquals(capture) } }
        // A still capture ends the live view: the stop request follows the capture.
        runUntil { SID.LIVE_VIEW_STOP in afterCapture() }
        assertEquals(listOf(SID.LIVE_VIEW_TAKE_PICTURE, SID.LIVE_VIEW_STOP), afterCapture().distinct().take(2))
    }

    private fun afterCapture() = synchronized(camera.packets) { camera.packets.map { Request(it).serviceId } }
        .dropWhile { it != SID.LIVE_VIEW_TAKE_PICTURE }

    /** Runs the main looper in simulated time until [done], giving the link's threads real time too. */
    private fun runUntil(done: () -> Boolean) {
        var waited = 0L
        while (!done()) {
            check(waited < 30_000) { "gave up; camera saw ${camera.steps}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(2)
            waited += 50
        }
    }
}
