package com.elsadex.instaxbo19.ui

import android.app.AlertDialog
import android.content.DialogInterface
import org.robolectric.RuntimeEnvironment
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.evocinema.ui.startup.ECTermsOfUseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The app starts as the phone starts it: the Hilt application, then the launcher, then the first-run screens. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstRunGoesFromTheSplashThroughThePermissionPromptToTheTermsOfUse() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is InstaxApplication)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The splash animation's end runs the permission check; a first run explains it first.
        splash.checkForPermissions()
        ShadowLooper.idleMainLooper()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotNull(dialog)
        while (dialog.isShowing) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            dialog = ShadowDialog.getLatestDialog() as AlertDialog
        }

        // The user allows what the system prompt asks for.
        val request = shadowOf(splash).lastRequestedPermission
        assertNotNull(request)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ECTermsOfUseActivity::class.java.name, next.component?.className)
    }
}
