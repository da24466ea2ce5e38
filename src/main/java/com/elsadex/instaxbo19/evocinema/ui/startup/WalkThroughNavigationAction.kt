package com.elsadex.instaxbo19.evocinema.ui.startup

import android.view.View
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen

internal class WalkThroughNavigationAction(private val activity: ECBluetoothGuidanceActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // Recorded before starting the walkthrough, so StartupScreen.current reports
        // WALKTHROUGH from here on.
        InstaxPreferences.shared.currentStartupScreen = StartupScreen.WALKTHROUGH
        ECWalkThroughScreenActivity.startActivity(activity)
        activity.finish()
    }
}
