package com.elsadex.instaxbo19.ui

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

/** M19: the old first-run screens store the user's answers and lead on to the next setup screen. */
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
        val region = Robolectric.buildActivity(RegionSelectionActivity::class.java, shadowOf(terms).nextStartedActivity).setup().get()
        val next = region.findViewById<android.widget.Button>(com.elsadex.instaxbo19.R.id.btnNext)
        assertFalse(next.isEnabled)
        region.findViewById<android.view.View>(com.elsadex.instaxbo19.R.id.us).performClick()
        next.performClick()

        assertEquals(AppRegion.US, InstaxPreferences.shared.currentAppRegion)
        assertTrue(InstaxPreferences.shared.isRegionSettingsShown)
        assertEquals(LogCollectionDescriptionActivity::class.java.name, shadowOf(region).nextStartedActivity.component?.className)
    }
}
