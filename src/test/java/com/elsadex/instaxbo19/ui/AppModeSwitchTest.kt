/*
 * Clicks the EVO cinema option and confirm on AppModeSelectActivity, then checks the stored mode,
 * the next started activity and that the screen finishes.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.ui.settings.AppModeSelectActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing the cinema mode and confirming stores the mode and restarts the app from the splash. */
@RunWith(RobolectricTestRunner::class)
class AppModeSwitchTest {

    @Test
    fun confirmingTheCinemaModeStoresItAndRestartsFromTheSplash() {
        val screen = Robolectric.buildActivity(AppModeSelectActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.cl_evo_cinema_selection).performClick()
        screen.findViewById<android.view.View>(R.id.btn_app_mode_selection_confirm).performClick()

        assertEquals(AppMode.EVO_CINEMA.value, InstaxPreferences.shared.currentAppMode)
        // nextStartedActivity is the intent the screen fired; its component names the activity
        // that would start.
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The screen finishes itself, so the splash is what remains.
        assertTrue(screen.isFinishing)
    }
}
