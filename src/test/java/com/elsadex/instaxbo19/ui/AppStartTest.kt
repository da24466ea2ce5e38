package com.elsadex.instaxbo19.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity
import com.elsadex.instaxbo19.util.InstaxPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start, run as the phone runs it: the Hilt application, the launcher, then each screen the app
 * shows, answered as a user who allows and agrees. Each screen's name and visible texts are printed
 * (README: the start command).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        /** What the user taps on each first-run screen, by view id name, in order. */
        internal val taps = mapOf(
            "ECTermsOfUseActivity" to listOf("btnClose"),
            "ECPasswordSettingActivity" to listOf("numberEditText=1234", "btnSetPassword"),
            "ECRegionSelectionActivity" to listOf("regionGroup", "btnClose"),
            "ECLogCollectionScreenActivity" to listOf("btnAgree"),
            "ECPrivacyPolicyActivity" to listOf("btnClose"),
            "ECAppModeSelectionActivity" to listOf("selectionEvoCinemaIcon", "appModeSelectionConfirmBtn"),
            "ECBluetoothGuidanceActivity" to listOf("setLaterBtn"),
            "ECWalkThroughScreenActivity" to listOf("btnSkip"),
        )

        /** The view of that id name, written in camel case or with underscores. */
        internal fun view(activity: Activity, name: String): View? =
            listOf(name, name.replace(Regex("([A-Z])")) { "_" + it.value.lowercase() })
                .map { activity.resources.getIdentifier(it, "id", activity.packageName) }
                .firstNotNullOfOrNull { if (it == 0) null else activity.findViewById<View>(it) }
    }

    @Test
    fun aFreshInstallGoesThroughTheFirstRunToTheTopScreenAndAReturningUserStartsThere() {
        assertTrue(RuntimeEnvironment.getApplication() is InstaxApplication)
        assertEquals(ECTopScreenActivity::class.java.simpleName, run("fresh install"))
        assertEquals(ECTopScreenActivity::class.java.simpleName, run("returning user"))
    }

    @Test
    fun aReturningUserInTheOtherModeGetsTheMainScreen() {
        run("fresh install")
        InstaxPreferences.shared.currentAppMode = com.elsadex.instaxbo19.util.AppMode.MINI_EVO.value
        assertEquals(MainActivity::class.java.simpleName, run("returning user, other mode"))
    }

    @Test
    fun theStartFetchesTheTextEditorFonts() {
        // The application has started as on a phone that has Google Play services' font provider.
        assertTrue(InstaxPreferences.shared.isTextEditorFontsDownloaded)
    }

    /** Launches the splash and follows the screens; returns the name of the one that waits for the user. */
    private fun run(title: String): String {
        println("== $title")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity)
        // The splash animation's end runs the permission check; a first run explains it first.
        (activity as SplashActivity).checkForPermissions()
        ShadowLooper.idleMainLooper()
        while ((ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true) {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            println("   dialog: " + (dialog.findViewById<TextView>(android.R.id.message)?.text ?: ""))
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }
        shadowOf(activity).lastRequestedPermission?.let {
            println("   permission prompt: allowed " + it.requestedPermissions.joinToString())
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*it.requestedPermissions)
            activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size))
        }
        while (true) {
            val next: Intent = shadowOf(activity).nextStartedActivity ?: return activity.javaClass.simpleName
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // The top screen's gallery strip moves on every millisecond while it holds only empty
            // cards, and Robolectric's frames move the clock on by themselves, so the looper would
            // never be idle: there frames wait for the test's clock, and the screen goes to the back once shown.
            val top = cls == ECTopScreenActivity::class.java
            ShadowChoreographer.setPaused(top)
            val controller = Robolectric.buildActivity(cls, next).setup()
            activity = controller.get()
            show(activity)
            if (top) {
                controller.pause().stop()
                ShadowChoreographer.setPaused(false)
                return cls.simpleName
            }
            for (name in taps[cls.simpleName] ?: return cls.simpleName) tap(activity, name)
        }
    }

    private fun tap(activity: Activity, step: String) {
        val name = step.substringBefore('=')
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // past the double-tap guard
        var view = view(activity, name)
        assertNotNull("${activity.javaClass.simpleName}: $name", view)
        if (view is RadioGroup) view = view.getChildAt(0)
        if (view is EditText) {
            println("   types ${step.substringAfter('=')} into $name")
            view.setText(step.substringAfter('='))
        } else {
            println("   taps $name")
            view!!.performClick()
        }
        ShadowLooper.idleMainLooper()
    }

    private fun show(activity: Activity) {
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().trim()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        println("${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
    }
}
