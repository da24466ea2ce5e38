/*
 * Opens one startup screen per test, seeding currentStartupScreen where a screen expects to be at
 * that step. Each test checks three results of the screen's button: the preference it writes, the
 * next startup step it stores, and the activity it starts. The tests share InstaxPreferences, so
 * each one sets the step it needs rather than depending on another test.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The BO41 first run after the terms of use: agree, password or region, then the mode choice that leads to Bluetooth guidance. */
@RunWith(RobolectricTestRunner::class)
class ECFirstRunChainTest {

    /**
     * Builds the activity from an explicit intent and runs it through setup to the resumed state.
     */
    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /**
     * Class name of the activity the screen started, or null when it started none.
     */
    private fun nextScreen(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun agreeingToTheTermsStoresTheVersionAndOpensThePasswordSetting() {
        val terms = open(ECTermsOfUseActivity::class.java)
        terms.findViewById<TextView>(R.id.btn_close).performClick()
        // Lets posted work run before the preferences are read.
        ShadowLooper.idleMainLooper()

        // This build is the CN flavour (Helper.isChineseRegion), so the share password comes next.
        assertEquals(2, InstaxPreferences.shared.termsAndConditionVersion)
        assertEquals(StartupScreen.CN_PASSWORD_SETTING, InstaxPreferences.shared.currentStartupScreen)
        assertEquals(ECPasswordSettingActivity::class.java.name, nextScreen(terms))
        assertTrue(terms.isFinishing)
    }

    @Test
    fun aFourDigitSharePasswordIsStoredAndThePrivacyPolicyOpens() {
        // Seeds the step that the terms screen leaves behind.
        InstaxPreferences.shared.currentStartupScreen = StartupScreen.CN_PASSWORD_SETTING
        val password = open(ECPasswordSettingActivity::class.java)
        val save = password.findViewById<TextView>(R.id.btn_set_password)
        // Three digits leave the save button disabled, and a fourth enables it.
        password.findViewById<android.widget.EditText>(R.id.number_edit_text).setText("123")
        assertFalse(save.isEnabled)
        password.findViewById<android.widget.EditText>(R.id.number_edit_text).setText("1234")
        assertTrue(save.isEnabled)
        // No looper idle follows, so storing the password and starting the next screen happen
        // within the click.
        save.performClick()

        assertEquals("1234", InstaxPreferences.shared.password)
        assertEquals(StartupScreen.PRIVACY_POLICY, InstaxPreferences.shared.currentStartupScreen)
        assertEquals(ECPrivacyPolicyActivity::class.java.name, nextScreen(password))
    }

    @Test
    fun choosingTheUsRegionStoresItAndOpensTheLogConsentNotice() {
        val region = open(ECRegionSelectionActivity::class.java)
        // The region is chosen before btn_close, which then stores US and moves the step to
        // LOG_CONSENT.
        region.findViewById<TextView>(R.id.us_select).performClick()
        region.findViewById<TextView>(R.id.btn_close).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(AppRegion.US, InstaxPreferences.shared.currentAppRegion)
        assertEquals(StartupScreen.LOG_CONSENT, InstaxPreferences.shared.currentStartupScreen)
        assertEquals(ECLogCollectionScreenActivity::class.java.name, nextScreen(region))
    }

    @Test
    fun confirmingTheCinemaModeSavesItAndOpensBluetoothGuidance() {
        // Seeds the mode selection step.
        InstaxPreferences.shared.currentStartupScreen = StartupScreen.APP_MODE_SELECT
        val modes = open(ECAppModeSelectionActivity::class.java)
        val confirm = modes.findViewById<TextView>(R.id.appModeSelectionConfirmBtn)
        // Confirm stays disabled until a mode icon is tapped.
        assertFalse(confirm.isEnabled)

        modes.findViewById<android.view.View>(R.id.selectionEvoCinemaIcon).performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        ShadowLooper.idleMainLooper()

        // Confirming stores EVO_CINEMA's value, moves the step to BT_GUIDANCE, and finishes the
        // mode screen after it starts guidance.
        assertEquals(AppMode.EVO_CINEMA.value, InstaxPreferences.shared.currentAppMode)
        assertEquals(StartupScreen.BT_GUIDANCE, InstaxPreferences.shared.currentStartupScreen)
        assertEquals(ECBluetoothGuidanceActivity::class.java.name, nextScreen(modes))
        assertTrue(modes.isFinishing)
    }
}
