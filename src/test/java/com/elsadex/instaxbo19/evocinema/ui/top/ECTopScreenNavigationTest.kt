package com.elsadex.instaxbo19.evocinema.ui.top

import android.view.View
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryNewActivity
import com.elsadex.instaxbo19.evocinema.ui.settings.ECSettingsScreenActivity
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** BO41 top screen: the menu opens settings and "view all" opens the gallery. */
@RunWith(RobolectricTestRunner::class)
class ECTopScreenNavigationTest {

    /**
     * The top screen's gallery strip moves on every millisecond while it shows only empty cards,
     * and Robolectric's frames move the clock on by themselves, so the looper would never be idle:
     * frames run here only as the test moves the clock.
     */
    @Before
    fun framesFollowTheTestsClock() = ShadowChoreographer.setPaused(true)

    @Test
    fun menuOpensSettingsAndViewAllOpensTheGallery() {
        val top = Robolectric.buildActivity(ECTopScreenActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        top.findViewById<View>(R.id.menu_button).performClick()
        assertEquals(ECSettingsScreenActivity::class.java.name, shadowOf(top).nextStartedActivity?.component?.className)

        top.findViewById<View>(R.id.llViewAll).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(ECGalleryNewActivity::class.java.name, shadowOf(top).nextStartedActivity?.component?.className)
    }
}
