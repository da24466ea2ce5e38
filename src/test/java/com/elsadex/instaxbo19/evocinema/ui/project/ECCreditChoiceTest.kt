/*
 * Builds the credit screen from the intent createIntent makes for one 3000 ms clip, with the
 * opening-cut type and no opening or ending credit chosen yet. The test taps the first bonus clip
 * and leaves through the top bar's start icon. It then reads what the screen handed back through
 * its Robolectric shadow: RESULT_OK, the change flag, the chosen clip's type and the credit file
 * written to the cache directory.
 */
package com.elsadex.instaxbo19.evocinema.ui.project

import android.app.Activity
import android.view.View
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECOpeningAndEndCreditActivity
import com.elsadex.instaxbo19.util.ECCreditClipType
import com.elsadex.instaxbo19.util.ECCreditCuts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** BO41 movie credits: choosing an opening credit returns it to the editor as a changed clip, its asset clip copied out. */
@RunWith(RobolectricTestRunner::class)
class ECCreditChoiceTest {

    @Test
    fun choosingTheFirstOpeningCreditReturnsIt() {
        val clips = arrayListOf(ECVideoEditModel(videoPath = "/clip.mp4", totalDuration = 3000.0, durationAfterTrim = 3000.0))
        val intent = ECOpeningAndEndCreditActivity.createIntent(
            RuntimeEnvironment.getApplication(), clips, ECCreditClipType.OPENING_CUT, ECCreditCuts.NO_OP_CUT.id, ECCreditCuts.NO_END_CUT.id
        )
        val screen = Robolectric.buildActivity(ECOpeningAndEndCreditActivity::class.java, intent).setup().get()

        screen.findViewById<View>(R.id.iv_bonusClipOne).performClick()
        // Idling the main looper runs any work the tap posted before the screen is left.
        ShadowLooper.idleMainLooper()
        screen.findViewById<View>(R.id.galleryTopBar).findViewById<View>(R.id.ivTopBarStart).performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertTrue(result.getBooleanExtra("change_applied", false))
        // The typed getParcelableExtra returns null when the extra is missing, and the assertion
        // below then fails on that null.
        val chosen = result.getParcelableExtra("credit_clip_type", ECVideoEditModel::class.java)
        assertEquals(ECCreditCuts.OPENING_CUT_1.id, chosen?.clipType)
        // The credit's clip is copied out of the app's assets for the timeline.
        assertTrue(java.io.File(screen.cacheDir, ECCreditCuts.OPENING_CUT_1.value).length() > 0)
    }
}
