/*
 * Drives TermsAndConditionActivity, RegionSelectionActivity and LogCollectionPrivacyPolicyActivity
 * directly. After each button click it reads the stored preferences and the next activity recorded
 * on the shadow. The second test saves an analytics event to the pre-consent file, agrees to the
 * policy and waits for that file to disappear, because the send and cleanup finish outside the
 * click.
 */
package com.elsadex.instaxbo19.ui

import android.os.Looper
import com.elsadex.instaxbo19.analytics.posthog.PostHogJsonFileManager
import com.elsadex.instaxbo19.ui.config.RegionSelectionActivity
import com.elsadex.instaxbo19.ui.config.TermsAndConditionActivity
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The old first-run screens store the user's answers and lead on to the next setup screen.
 * Events saved before consent are sent, and their file emptied, once the user agrees.
 */
@RunWith(RobolectricTestRunner::class)
class OldFirstRunTest {

    @Test
    fun acceptingTheTermsAndPickingARegionAreStoredAndLeadOn() {
        val app = RuntimeEnvironment.getApplication()
        val terms = Robolectric.buildActivity(TermsAndConditionActivity::class.java,
            android.content.Intent(app, TermsAndConditionActivity::class.java).putExtra("INTENT_SHARE_FLAG", false)).setup().get()
        terms.findViewById<android.view.View>(com.elsadex.instaxbo19.R.id.btnGetStart).performClick()
        assertTrue(InstaxPreferences.shared.isTermsConditionShown)
        assertTrue(terms.isFinishing)
        // This build is the CN flavour, which skips region selection and goes on to the privacy policy.
        assertEquals(LogCollectionPrivacyPolicyActivity::class.java.name, shadowOf(terms).nextStartedActivity.component?.className)

        // The splash opens the region screen while no region has been chosen.
        RegionSelectionActivity.start(terms)
        // RegionSelectionActivity.start only records an intent on the terms activity's shadow;
        // that intent is taken here to build the region screen.
        val region = Robolectric.buildActivity(RegionSelectionActivity::class.java, shadowOf(terms).nextStartedActivity).setup().get()
        val next = region.findViewById<android.widget.Button>(com.elsadex.instaxbo19.R.id.btnNext)
        // Next starts disabled; clicking the US option is what enables it before it is pressed.
        assertFalse(next.isEnabled)
        region.findViewById<android.view.View>(com.elsadex.instaxbo19.R.id.us).performClick()
        next.performClick()

        assertEquals(AppRegion.US, InstaxPreferences.shared.currentAppRegion)
        assertTrue(InstaxPreferences.shared.isRegionSettingsShown)
        // Once a region is chosen, the flow moves on to the log-collection description screen, not
        // the privacy policy that the terms screen led to.
        assertEquals(LogCollectionDescriptionActivity::class.java.name, shadowOf(region).nextStartedActivity.component?.className)
    }

    @Test
    fun agreeingToThePrivacyPolicySendsTheSavedEvents() {
        val app = RuntimeEnvironment.getApplication()
        // One event is written before consent, so the file exists when the policy screen is agreed
        // to.
        PostHogJsonFileManager.shared.addData(app, "APP_PERMISSION", mapOf("bluetooth" to "granted"))
        val policy = Robolectric.buildActivity(LogCollectionPrivacyPolicyActivity::class.java).setup().get()
        policy.findViewById<android.view.View>(com.elsadex.instaxbo19.R.id.proceedBtn).performClick()

        val saved = java.io.File(app.filesDir, "post_hog_analytics.json")
        // Polls up to 100 times, 20 ms apart (about 2 s at most), and stops early once the file is
        // gone. Each round idles the main looper so posted callbacks can run.
        for (i in 0 until 100) {
            if (!saved.exists()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(InstaxPreferences.shared.isAnalyticsEnabled)
        // If the loop ran out of time with the file still present, this assertion is the one that
        // fails.
        assertFalse(saved.exists())
    }
}
