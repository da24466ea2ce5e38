/*
 * Three tests converge on transferTheChosen. The gallery's import button or the top screen's more
 * sheet opens the selective transfer fragment. joinTheCameraWifi loads pictures onto the camera
 * and connects the app's Wi-Fi client to a local WifiCamera server. The helper then taps two
 * thumbnails and follows the upload request through to stored files. The test that skips
 * joinTheCameraWifi sees the no-connection prompt instead. wifiCamera and transferOnWifi are reset
 * after every test.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.evocinema.bluetooth.ConnectedCameraTest
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.bluetooth.WifiCamera
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryNewActivity
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.wifi.InstaxBo41WifiService
import com.elsadex.wifi.enums.ActiveMedia
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.request.ManualImageTransferRequest
import com.elsadex.wifi.service.WifiService
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The gallery's "import" and the top screen's transfer sheet open the selective transfer sheet: it lists the
 * camera's media over Wi-Fi, and the chosen ones are stored.
 */
@RunWith(RobolectricTestRunner::class)
class SelectiveTransferSheetTest : ConnectedCameraTest() {

    /**
     * Null until joinTheCameraWifi runs; the helpers use !! because they are only called after it.
     */
    private var wifiCamera: WifiCamera? = null

    @After
    fun leaveTheCameraWifi() {
        // Closes the app's socket, then the camera's server, and clears transferOnWifi so the flag
        // does not carry into the next test.
        InstaxBo41WifiService.instance.closeSocket()
        wifiCamera?.close()
        ECBluetoothServiceClass.shared.transferOnWifi = false
    }

    private fun openSheetFromGallery(): ECGalleryNewActivity {
        // Turns on the shadowed Wi-Fi radio before the sheet opens.
        @Suppress("DEPRECATION") (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(true)
        // The top screen runs the firmware check that a transfer waits for.
        topScreen()
        val gallery = Robolectric.buildActivity(ECGalleryNewActivity::class.java).setup().get()
        gallery.findViewById<View>(R.id.fabImport).performClick()
        // The sheet is found by the same fragment tag that transferTheChosen looks up.
        runUntil { gallery.supportFragmentManager.findFragmentByTag("selectiveTransferBottomSheetFragment") != null }
        return gallery
    }

    @Test
    fun withoutTheCameraWifiTheSheetOffersToRetryAndClosing() {
        val gallery = openSheetFromGallery()

        // Waits for a dialog that has an alert_message view, since the latest dialog may be null
        // or a different one before then.
        runUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.alert_message) != null }
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals(gallery.getString(R.string.idStrWifiTransferInProgressMsg), prompt.findViewById<TextView>(R.id.alert_message).text.toString())
        // The negative button closes the sheet, which the lookup below confirms by returning null.
        prompt.findViewById<TextView>(R.id.btnNegative).performClick()
        runUntil { gallery.supportFragmentManager.findFragmentByTag("selectiveTransferBottomSheetFragment") == null }
    }

    private fun joinTheCameraWifi(vararg pictures: ByteArray) {
        // Pictures are added before the server is created, so the listing can include all of them.
        camera.pictures += pictures
        // With port 0, the client connects to whatever port the server reports through
        // server.localPort.
        wifiCamera = WifiCamera(camera, port = 0)
        WifiService(ECWifiServiceClass.shared).connectToAndroidServer("127.0.0.1", wifiCamera!!.server.localPort)
        runUntil { ECWifiServiceClass.shared.isWifiConnectionActive }
    }

    /** Chooses [first] and [second] of the [listed] thumbnails, transfers them and checks that exactly those are stored. */
    private fun transferTheChosen(screen: AppCompatActivity, listed: Int, first: Int, second: Int) {
        runUntil { screen.supportFragmentManager.findFragmentByTag("selectiveTransferBottomSheetFragment") != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("selectiveTransferBottomSheetFragment")!!
        var list: RecyclerView? = null
        // The grid sits in the sheet's first child fragment and is looked up again on every check,
        // until it has exactly listed children.
        runUntil {
            list = sheet.childFragmentManager.fragments.firstOrNull()?.view?.findViewById(R.id.thumbnailGridView)
            (list?.childCount ?: 0) == listed
        }
        // Child positions match thumbnail indexes here because childCount equals listed, so every
        // item is laid out.
        list!!.getChildAt(first).performClick()
        list!!.getChildAt(second).performClick()
        ShadowLooper.idleMainLooper()
        val transfer = sheet.requireView().findViewById<TextView>(R.id.transferBtn)
        // Two taps put the count "2" into the transfer button's label.
        assertEquals(screen.getString(R.string.idStrTransfer, "2"), transfer.text.toString())

        transfer.performClick()
        runUntil { SID.SET_UPLOAD_PICTURE in wifiCamera!!.asked }
        // requests and asked are treated as parallel lists: the SID's position in asked selects
        // the raw bytes of that request.
        val asked = wifiCamera!!.requests[wifiCamera!!.asked.indexOf(SID.SET_UPLOAD_PICTURE)]
        // Both indexes, in the order of the app's selection set.
        assertTrue(listOf(mutableListOf(first, second), mutableListOf(second, first)).any {
            // Rebuilds the expected request from VALID_MEDIA, a count of 2 and the indexes, and
            // compares it byte for byte.
            ManualImageTransferRequest.setPictureRequest(ActiveMedia.VALID_MEDIA.value, 2, it).build().contentEquals(asked)
        })
        // Both conditions are needed: two gallery rows, and nothing left untransferred on the
        // camera.
        runUntil { InstaxDatabaseClient.shared.getECGalleryItems().size == 2 && camera.untransferred.isEmpty() }
        InstaxDatabaseClient.shared.getECGalleryItems().forEach {
            // Each row's uid must resolve to a stored file that is not empty.
            val file = ECGalleryFileUtil.getTransferredGalleryImage(app, it.uid!!, ECGalleryFileUtil.FileRetrievingMode.FILE_PATH) as File
            assertTrue(file.length() > 0)
        }
    }

    @Test
    fun theCamerasThumbnailsAreListedAndTheTwoChosenAreStored() {
        joinTheCameraWifi(jpeg(8, 8), jpeg(10, 10))
        transferTheChosen(openSheetFromGallery(), listed = 2, first = 0, second = 1)
    }

    @Test
    fun aBusyCameraIsAskedAgainAndTheTwoChosenComeOverWifi() {
        joinTheCameraWifi(jpeg(8, 8), jpeg(10, 10))
        // Both SIDs go into busyOnce; the transfer must still store both items, and
        // IMAGE_AUTO_UPLOAD_COMPLETE must be asked exactly twice.
        wifiCamera!!.busyOnce += listOf(SID.SET_UPLOAD_PICTURE, SID.IMAGE_AUTO_UPLOAD_INFO)
        transferTheChosen(openSheetFromGallery(), listed = 2, first = 0, second = 1)
        assertEquals(2, wifiCamera!!.asked.count { it == SID.IMAGE_AUTO_UPLOAD_COMPLETE })
    }

    @Test
    fun fromTheTopScreensTransferSheetTheTwoChosenAreStored() {
        // Three pictures with indexes 0 and 2 chosen check that skipping the middle item does not
        // shift the selection.
        joinTheCameraWifi(jpeg(8, 8), jpeg(10, 10), jpeg(12, 12))
        @Suppress("DEPRECATION") (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(true)
        val top = topScreen()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
        // btnMore opens the top screen's bottom sheet, whose selectiveTransferBtn puts the
        // transfer fragment on the top screen's own fragment manager.
        top.findViewById<View>(R.id.btnMore).performClick()
        runUntil { top.bottomSheetFragment?.view != null }
        top.bottomSheetFragment!!.requireView().findViewById<View>(R.id.selectiveTransferBtn).performClick()
        transferTheChosen(top, listed = 3, first = 0, second = 2)
    }
}
