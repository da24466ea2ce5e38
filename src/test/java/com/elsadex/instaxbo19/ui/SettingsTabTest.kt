/*
 * Opens MainActivity's settings tab and turns the camera-log setting on through its dialog's on
 * option and OK. The stored value starts false, so a true afterwards can only come from the
 * dialog.
 */
package com.elsadex.instaxbo19.ui

import android.app.Dialog
import android.view.View
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The settings tab's camera-log setting stores the user's choice. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    /**
     * Builds MainActivity, clicks the settings button and idles so the settings fragment is
     * attached before any of its views are looked up.
     */
    private fun openSettingsTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.startMain(RuntimeEnvironment.getApplication(), false)).setup().get()
        main.findViewById<View>(R.id.settings_btn).performClick()
        ShadowLooper.idleMainLooper()
        return main
    }

    @Test
    fun cameraLogSettingTurnedOnIsStored() {
        InstaxPreferences.shared.shouldGetCameraLogOnEveryTime = false
        val main = openSettingsTab()
        // The camera-log viewer's entry stays hidden in this tab.
        assertFalse(main.findViewById<View>(R.id.btn_show_camera_log).isShown)

        main.findViewById<View>(R.id.btn_camera_log_settings).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.onRadio).performClick()
        // OK must both store the choice and close the dialog, as the two assertions below check.
        dialog.findViewById<View>(R.id.btnOk).performClick()

        assertTrue(InstaxPreferences.shared.shouldGetCameraLogOnEveryTime)
        assertFalse(dialog.isShowing)
    }
}
