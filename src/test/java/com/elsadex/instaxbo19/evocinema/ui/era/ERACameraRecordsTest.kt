/*
 * Fills the fake camera with two 40-byte activity records, opens the statistics screen from the
 * camera area of the top screen, and waits until the bar chart fragment is resumed. The chart must
 * total the records' stills and video time. Then "get data from camera" from the top-bar popup,
 * once confirmed in its dialog, must empty the camera's records and bring the still total back to
 * zero.
 */
package com.elsadex.instaxbo19.evocinema.ui.era

import android.view.View
import android.widget.TextView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ConnectedCameraTest
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAActivity
import com.elsadex.instaxbo19.evocinema.ui.era.fragment.BarChartFragment
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The camera area of the top screen opens the statistics of the records the camera holds; "get data from camera" empties them. */
@RunWith(RobolectricTestRunner::class)
class ERACameraRecordsTest : ConnectedCameraTest() {

    /** One dial's record: stills, first and last date, video seconds, and its two-week dates. */
    private fun record(stills: Int, videoSeconds: Int): ByteArray = ByteBuffer.allocate(40).putInt(stills)
        .put("2026010220260105".toByteArray()).putInt(videoSeconds).put("2026010320260104".toByteArray()).array()

    @Test
    fun theCamerasRecordsAreChartedAndClearingEmptiesThem() {
        // Each record holds a 4-byte still count, two 8-digit dates, 4 bytes of video seconds and
        // two more dates, for 40 bytes in all.
        camera.activityRecords += record(3, 90)
        camera.activityRecords += record(4, 45)
        val top = topScreen()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
        // The camera area's tap starts the statistics screen. Its intent is picked up from the top
        // screen's shadow below.
        top.findViewById<View>(R.id.ll_camera_touch_view).performClick()
        ShadowLooper.idleMainLooper()
        val era = Robolectric.buildActivity(ERAActivity::class.java, shadowOf(top).nextStartedActivity).setup().get()
        // The fragment is looked up with as?, so the wait keeps going while the container is still
        // empty or holds another fragment.
        runUntil { (era.supportFragmentManager.findFragmentById(R.id.main_container) as? BarChartFragment)?.isResumed == true }
        // The stills add up to 3 + 4 = 7.
        assertEquals("7", sheets(era))
        val chart = era.supportFragmentManager.findFragmentById(R.id.main_container) as BarChartFragment
        // The video time is 90 + 45 = 135 s, shown as 2 minutes…
        assertEquals("2", chart.binding.includeVideoRecordTimerContainer.tvMinutes.text.toString())
        // …and 15 seconds.
        assertEquals("15", chart.binding.includeVideoRecordTimerContainer.tvSeconds.text.toString())

        // Moves the clock past the double-tap guard before the next tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The third top-bar button opens a popup menu, which is then read from the application's
        // shadow.
        era.findViewById<View>(R.id.ivTopBarEnd3).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_get_data_from_camera).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The confirmation dialog's positive button is what sends the clear to the camera.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnPositive).performClick()
        // The camera's records are cleared first, and the chart then redraws from the empty log.
        runUntil { camera.activityRecords.isEmpty() }
        runUntil { sheets(era) == "0" }
    }

    /**
     * Throws a ClassCastException if the container does not hold a bar chart fragment at the time
     * of the call.
     */
    private fun sheets(era: ERAActivity) = (era.supportFragmentManager.findFragmentById(R.id.main_container) as BarChartFragment)
        .binding.includeCameraRecordTimerContainer.totalSheet.text.toString()
}
