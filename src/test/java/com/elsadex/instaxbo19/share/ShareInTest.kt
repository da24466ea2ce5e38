/*
 * Tests how ShareActivity handles ACTION_SEND intents whose stream lives in a provider registered
 * by the test. Each test registers SenderProvider and sets the app mode to MINI_EVO in
 * InstaxPreferences. It then reads the outcome from ShareActivity.sharedFileInfo, a value held on
 * the class rather than on one activity.
 */
package com.elsadex.instaxbo19.share

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import com.elsadex.instaxbo19.ui.SplashActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A file shared in from another app is handed on by app mode, and the app restarts from the splash. */
@RunWith(RobolectricTestRunner::class)
class ShareInTest {

    /** The sending app's side of the share: one video behind a content uri. */
    class SenderProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Only the MIME type is answered; queries give no cursor and writes change nothing.
         */
        override fun getType(uri: Uri) = "video/mp4"
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aVideoSharedInMiniEvoModeIsHandedToTheSplash() {
        Robolectric.buildContentProvider(SenderProvider::class.java).create("sender.photos")
        InstaxPreferences.shared.currentAppMode = AppMode.MINI_EVO.value

        val send = Intent(Intent.ACTION_SEND).setType("video/mp4")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://sender.photos/1"))
        val share = Robolectric.buildActivity(ShareActivity::class.java, send).setup().get()

        // The double bang fails the test if the activity stored no info or no miniEvoInfo for this
        // mode.
        val info = ShareActivity.sharedFileInfo!!.miniEvoInfo!!
        assertTrue(info.isVideo)
        assertEquals(false, ShareActivity.sharedFileInfo!!.isFromBO26)
        assertEquals(SplashActivity::class.java.name, shadowOf(share).nextStartedActivity.component?.className)
    }

    @Test
    fun aSecondShareToTheRunningScreenIsHandledAsItself() {
        Robolectric.buildContentProvider(SenderProvider::class.java).create("sender.photos")
        InstaxPreferences.shared.currentAppMode = AppMode.MINI_EVO.value
        val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://sender.photos/1"))
        val share = Robolectric.buildActivity(ShareActivity::class.java, send).setup()

        // newIntent delivers a copy of the intent with APP_NAME set to bo26 to the activity that
        // is already running, without creating a new one.
        share.newIntent(Intent(send).putExtra("APP_NAME", "bo26"))

        assertEquals(true, ShareActivity.sharedFileInfo!!.isFromBO26)
    }
}
