/*
 * Starts MainActivity with the first-run flag set and drains the main looper, then checks that the
 * flag was cleared. It then checks that the fragment in the main container follows the tab and
 * settings buttons. Each click is followed by an idle, because the fragment switch only takes
 * effect once posted main-looper work has run.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.ui.printgallery.PrintGalleryFragment
import com.elsadex.instaxbo19.ui.settings.SettingsFragment
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The main screen opens on smart print, ends the first run, and its tabs swap the shown screen. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun mainOpensOnSmartPrintAndTheTabsSwitchScreens() {
        // Set to true first, so the later assertFalse can only pass if MainActivity clears it
        // during start-up.
        InstaxPreferences.shared.isFirstRun = true
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.startMain(RuntimeEnvironment.getApplication(), false)).setup().get()
        ShadowLooper.idleMainLooper()
        assertFalse(InstaxPreferences.shared.isFirstRun)
        // Looks the fragment up again on each call, since each switch replaces whatever sits in
        // the container.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.mainActivityFragmentContainer)
        assertTrue(shown() is SmartPrintFragment)

        main.findViewById<android.view.View>(R.id.tab_menu_3).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(shown() is PrintGalleryFragment)

        main.findViewById<android.view.View>(R.id.settings_btn).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(shown() is SettingsFragment)
    }
}
