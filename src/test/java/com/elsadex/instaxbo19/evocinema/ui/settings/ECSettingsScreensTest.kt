/*
 * Builds each settings activity directly through open, then reads the intent each click records
 * with shadowOf, so the next screen is never started. The navigation test clicks items in turn on
 * one settings activity. The quality test sets the preference to off, then taps rich and then
 * natural, each on a fresh activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.ui.notifications.ECNotificationActivity
import com.elsadex.instaxbo19.evocinema.ui.startup.ECAppModeSelectionActivity
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** BO41 settings: each item reaches its screen, and the print quality screen stores the chosen mode. */
@RunWith(RobolectricTestRunner::class)
class ECSettingsScreensTest {

    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /**
     * nextStartedActivity removes the intent it returns, so each call reports only what this click
     * started, or null.
     */
    private fun clickOpens(activity: Activity, id: Int): String? {
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun settingsItemsOpenTheirScreens() {
        val settings = open(ECSettingsScreenActivity::class.java)
        assertEquals(ECOssSettingsActivity::class.java.name, clickOpens(settings, R.id.ossMenu))
        assertEquals(ECNotificationActivity::class.java.name, clickOpens(settings, R.id.notificationLayout))
        assertEquals(ECPrintImageQualityActivity::class.java.name, clickOpens(settings, R.id.LUTMenu))
        assertEquals(ECAppModeSelectionActivity::class.java.name, clickOpens(settings, R.id.appModeSwitch))

        // Backup needs the camera: without one the user is told so and stays here.
        settings.findViewById<View>(R.id.restoreData).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(ShadowDialog.getLatestDialog())
        // Null shows restoreData started nothing; the earlier items' intents were already consumed
        // by clickOpens.
        assertEquals(null, shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun choosingEachPrintQualityStoresItOnClose() {
        // Starting from off makes the rich tap a real change; the natural pass then switches the
        // value back.
        InstaxPreferences.shared.current3DLutStatus = ImageQualityMode.THREED_LUT_OFF.value
        for ((tap, stored) in listOf(R.id.richModeRadioButton to ImageQualityMode.THREED_LUT_ON,
                R.id.naturalModeRadioButton to ImageQualityMode.THREED_LUT_OFF)) {
            val quality = open(ECPrintImageQualityActivity::class.java)
            quality.findViewById<View>(tap).performClick()
            // The stored value is checked only after btnClose, which must also finish the
            // activity.
            quality.findViewById<View>(R.id.btnClose).performClick()

            assertEquals(stored.value, InstaxPreferences.shared.current3DLutStatus)
            assertTrue(quality.isFinishing)
        }
    }
}
