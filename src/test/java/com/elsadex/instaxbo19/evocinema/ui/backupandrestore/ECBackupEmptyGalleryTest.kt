/*
 * With no gallery rows, taps backup and polls up to 150 times, with 20 ms sleeps and a main-looper
 * drain each time, until zContainer holds a fragment. That fragment must be ECBackupErrorFragment.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.view.View
import com.elsadex.instaxbo19.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** BO41 backup: with nothing in the gallery, "backup" shows the empty-gallery notice instead of starting an upload. */
@RunWith(RobolectricTestRunner::class)
class ECBackupEmptyGalleryTest {

    @Test
    fun backupOfAnEmptyGalleryShowsTheNotice() {
        val screen = Robolectric.buildActivity(ECBackupAndRestoreActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.backup_container).performClick()
        var waited = 0
        // waited++ is compared before it grows, so the loop stops after 150 empty checks and the
        // assertion then sees null.
        while (screen.supportFragmentManager.findFragmentById(R.id.zContainer) == null && waited++ < 150) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.zContainer) is
            com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.ECBackupErrorFragment)
    }
}
