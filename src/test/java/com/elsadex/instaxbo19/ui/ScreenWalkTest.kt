package com.elsadex.instaxbo19.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/**
 * The screens on a phone of 360 by 740 dp, laid out and drawn with native graphics: from the launcher
 * through the first run by touch to the top screen, then each screen that a touch on the top screen
 * opens. On each, every shown view with a click listener must be more than 0 px, have its centre on
 * the screen (once scrolled to, in a list or scroll view) and take a touch there itself.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val faults = mutableListOf<String>()

    @Test
    fun everyControlFromTheStartIsOnTheScreenAndTakesATouch() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (activity as SplashActivity).checkForPermissions()
        ShadowLooper.idleMainLooper()
        while ((ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true) {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            touch(dialog.window!!.decorView, dialog.getButton(DialogInterface.BUTTON_POSITIVE), "permission notice")
        }
        shadowOf(activity).lastRequestedPermission?.let {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*it.requestedPermissions)
            activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size))
        }
        while (true) {
            val next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null } ?: break
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            if (cls == ECTopScreenActivity::class.java) ShadowChoreographer.setPaused(true)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            if (cls == ECTopScreenActivity::class.java) break
            checkControls(activity.window.decorView, cls.simpleName)
            for (step in AppStartTest.taps[cls.simpleName] ?: break) {
                var view = find(activity, step.substringBefore('='))
                if (view is RadioGroup) view = view.getChildAt(0)
                touch(activity.window.decorView, view, "${cls.simpleName}: ${step.substringBefore('=')}")
                if (view is EditText) view.setText(step.substringAfter('='))
            }
        }
        assertEquals(faults.joinToString("\n"), ECTopScreenActivity::class.java.simpleName, activity.javaClass.simpleName)

        // A first visit covers the top screen with its walkthrough until it is touched.
        val top = activity
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        listOf("background_transparent_overlay", "walkthroughContainer").map { find(top, it) }
            .firstOrNull { it.isShown }?.let { touch(top.window.decorView, it, "ECTopScreenActivity: ${name(it)}") }
        checkControls(top.window.decorView, "ECTopScreenActivity")

        // Each way in from the top screen: a touch on each control, and the screen it opens.
        for (control in controls(top.window.decorView)) {
            touch(top.window.decorView, control, "ECTopScreenActivity: ${name(control)}")
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                checkControls(it.window!!.decorView, "dialog from ${name(control)}")
                it.dismiss()
            }
            val next = shadowOf(top).nextStartedActivity ?: continue
            val cls = next.component?.className?.let { Class.forName(it).asSubclass(Activity::class.java) } ?: continue
            val screen = Robolectric.buildActivity(cls, next).setup()
            checkControls(screen.get().window.decorView, cls.simpleName)
            screen.pause().stop().destroy()
        }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    private fun find(activity: Activity, name: String): View {
        return AppStartTest.view(activity, name) ?: throw AssertionError("${activity.javaClass.simpleName}: no $name")
    }

    private fun name(view: View) =
        if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName

    /** The shown views that take clicks. */
    private fun controls(root: View): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.hasOnClickListeners()) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    private fun checkControls(root: View, screen: String) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // a frame: the top screen's wait for the clock
        for (control in controls(root)) {
            val what = "$screen: ${name(control)}"
            if (control.width > 0 && control.height > 0) reach(root, control, what)
            else faults += "$what is ${control.width}x${control.height} px"
        }
    }

    /** Scrolls the view into sight, checks its centre is on the screen and that a touch there reaches it. */
    private fun reach(root: View, view: View, what: String): Pair<Float, Float> {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        ShadowLooper.idleMainLooper()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        if (x < 0 || y < 0 || x >= root.width || y >= root.height) {
            faults += "$what: its centre ($x, $y) is off the ${root.width}x${root.height} screen"
            return x to y
        }
        root.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y))
        // The views that took the touch, from the root down.
        val chain = mutableListOf<View>()
        var group: View? = root
        while (group is ViewGroup) {
            val target = ReflectionHelpers.getField<Any?>(group, "mFirstTouchTarget") ?: break
            group = ReflectionHelpers.getField<View>(target, "child").also { chain += it }
        }
        root.dispatchTouchEvent(event(MotionEvent.ACTION_CANCEL, x, y))
        if (view !in chain) faults += "$what: a touch at its centre goes to ${chain.lastOrNull()?.let { name(it) }}"
        return x to y
    }

    /** A touch as the user makes it: down and up at the view's centre, past the double-tap guard. */
    private fun touch(root: View, view: View, what: String) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val (x, y) = reach(root, view, what)
        root.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y))
        root.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y))
        ShadowLooper.idleMainLooper()
    }

    private fun event(action: Int, x: Float, y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, x, y, 0)
    }
}
