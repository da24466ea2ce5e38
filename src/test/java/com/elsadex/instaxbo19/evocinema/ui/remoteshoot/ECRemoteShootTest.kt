/*
 * Opens remote shoot from the top screen's button against the camera object from
 * ConnectedCameraTest. It then checks the live view frame size, the capture, the live view stop
 * that follows it, and the new gallery row. Each runUntil condition relies on the state the
 * previous one reached, so the steps cannot be reordered.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.evocinema.bluetooth.ConnectedCameraTest
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Remote shoot shows the camera's live view; the shutter takes a picture that then arrives in the gallery. */
@RunWith(RobolectricTestRunner::class)
class ECRemoteShootTest : ConnectedCameraTest() {

    @Test
    fun liveViewShowsAndTheShutterTakesAPictureThatIsTransferred() {
        // A 32 x 24 frame lets width and height be checked separately below.
        camera.liveViewFrame = jpeg(32, 24)
        val top = topScreen()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
        top.findViewById<View>(R.id.remote_shoot_btn).performClick()
        // The started intent may appear only later; once captured, it is replayed to build the
        // remote shoot activity.
        runUntil { shadowOf(top).peekNextStartedActivity() != null }
        val shoot = Robolectric.buildActivity(ECRemoteShootActivity::class.java, shadowOf(top).nextStartedActivity).setup().get()

        val liveView = shoot.binding.ivLiveView
        runUntil { (liveView.drawable as? BitmapDrawable)?.bitmap?.width == 32 }
        assertEquals(24, (liveView.drawable as BitmapDrawable).bitmap.height)

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
        shoot.binding.ivRemoteShutterButton.performClick()
        runUntil { camera.pictures.size == 1 }
        // A still capture ends the live view.
        runUntil { SID.LIVE_VIEW_STOP in afterCapture() }
        runUntil { InstaxDatabaseClient.shared.getECGalleryItems().size == 1 }
    }

    /**
     * Service ids of the packets the camera received, from the take-picture request onwards. Live
     * view stops sent before the capture are dropped, and the result is empty until a take-picture
     * packet exists.
     */
    private fun afterCapture() = synchronized(camera.packets) { camera.packets.map { Request(it).serviceId } }
        .dropWhile { it != SID.LIVE_VIEW_TAKE_PICTURE }
}
