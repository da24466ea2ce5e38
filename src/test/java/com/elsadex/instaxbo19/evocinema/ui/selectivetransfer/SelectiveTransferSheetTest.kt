package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.bluetooth.FakeCamera
import com.elsadex.instaxbo19.evocinema.bluetooth.WifiCamera
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryNewActivity
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.wifi.InstaxBo41WifiService
import com.elsadex.wifi.enums.ActiveMedia
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.request.ManualImageTransferRequest
import com.elsadex.wifi.service.WifiService
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/** B4: the gallery's "import" opens the selective transfer sheet: it lists the camera's media over Wi-Fi and asks it for the chosen ones. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectiveTransferSheetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val device = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice("00:11:22:33:44:55")
    private var camera: WifiCamera? = null

    @After
    fun disconnect() {
        InstaxBo41WifiService.instance.closeSocket()
        camera?.close()
        ECWifiServiceClass.shared.isWifiConnectionActive = false
        ECBluetoothServiceClass.Camera.isConnected = false
    }

    private fun openSheetFromGallery(): ECGalleryNewActivity {
        @Suppress("DEPRECATION") (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(true)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        ECBluetoothServiceClass.Camera.isConnected = true
        val gallery = Robolectric.buildActivity(ECGalleryNewActivity::class.java).setup().get()
        gallery.findViewById<View>(R.id.fabImport).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(gallery.supportFragmentManager.findFragmentByTag("selectiveTransferBottomSheetFragment"))
        return gallery
    }

    @Test
    fun withoutTheCameraWifiTheSheetOffersToRetryAndClosing() {
        val gallery = openSheetFromGallery()

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(gallery.getString(R.string.idStrWifiTransferInProgressMsg), prompt.findViewById<TextView>(R.id.alert_message).text.toString())
        prompt.findViewById<TextView>(R.id.btnNegative).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(gallery.supportFragmentManager.findFragmentByTag("selectiveTransferBottomSheetFragment"))
    }

    @Test
    fun theCamerasThumbnailsAreListedAndTheChosenOneIsRequested() {
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        camera = WifiCamera(FakeCamera(device) {}.apply { pictures += listOf(jpeg, jpeg) }, port = 0)
        WifiService(ECWifiServiceClass.shared).connectToAndroidServer("127.0.0.1", camera!!.server.localPort)
        val gallery = openSheetFromGallery()
        val sheet = gallery.supportFragmentManager.findFragmentByTag("selectiveTransferBottomSheetFragment")!!

        var list: RecyclerView? = null
        val until = System.currentTimeMillis() + 20_000
        while ((list?.childCount ?: 0) < 2 && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            list = sheet.childFragmentManager.fragments.firstOrNull()?.view?.findViewById(R.id.thumbnailGridView)
        }
        assertEquals(2, list!!.childCount)
        // The newest arrival comes first: the camera's file 1.
        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val transfer = sheet.requireView().findViewById<TextView>(R.id.transferBtn)
        assertEquals(gallery.getString(R.string.idStrTransfer, "1"), transfer.text.toString())

        transfer.performClick()
        val until2 = System.currentTimeMillis() + 10_000
        while (camera!!.asked.last() != SID.SET_UPLOAD_PICTURE && System.currentTimeMillis() < until2) Thread.sleep(50)
        val asked = camera!!.requests.last()
        assertArrayEquals(ManualImageTransferRequest.setPictureRequest(ActiveMedia.VALID_MEDIA.value, 1, mutableListOf(1)).build(), asked)
    }
}
