/*
 * Runs the settings tab of MainActivity against the servers object that ProviderStartedApplication
 * keeps. It turns analytics from off to on through the dialog, then checks the stored preference
 * and the recorded POST body.
 */
package com.elsadex.instaxbo19.ui

import android.app.Dialog
import android.view.View
import com.elsadex.instaxbo19.ProviderStartedApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.api.online
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Turning analytics on from off in the settings tab sends the new consent to the analytics server (its stand-in here). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {

    @Test
    fun analyticsTurnedOnFromOffIsSentToTheServerAndStored() {
        val servers = ProviderStartedApplication.servers!!
        val app = RuntimeEnvironment.getApplication()
        app.online()
        // Starting from off makes the OK tap a real change from off to on.
        InstaxPreferences.shared.isAnalyticsEnabled = false
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.startMain(app, false)).setup().get()
        main.findViewById<View>(R.id.settings_btn).performClick()
        ShadowLooper.idleMainLooper()

        main.findViewById<View>(R.id.btn_analytics_settings).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.onRadio).performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        // Polls up to 500 times at 20 ms, about 10 seconds, idling the main looper so the
        // request's callback can store the new value.
        var waited = 0
        while (!InstaxPreferences.shared.isAnalyticsEnabled && waited++ < 500) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        // The message lists the calls the servers saw, to show what was sent when the flag never
        // flipped.
        assertTrue("the servers saw ${servers.calls()}", InstaxPreferences.shared.isAnalyticsEnabled)
        assertEquals(true, JSONObject(servers.body("POST /api/user/addAnalyticsStatus")).getBoolean("analyticsStatus"))
        // The body must carry the phone id the app keeps in its preferences.
        assertEquals(InstaxPreferences.shared.smartPhoneId, JSONObject(servers.body("POST /api/user/addAnalyticsStatus")).getString("smartphoneId"))
        assertFalse(dialog.isShowing)
    }
}
