/*
 * Save handler for the password screen. It stores the password, picks the next startup screen from
 * StartupScreen.current, records that screen in preferences, starts it, and finally closes the
 * password activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.view.View
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen

internal class PasswordSaveAction(private val activity: ECPasswordSettingActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // The password is saved before any routing, so it is stored whichever screen comes next.
        activity.savePassword()
        when {
            StartupScreen.current == StartupScreen.CN_PASSWORD_SETTING -> {
                // Show Privacy Policy after the password setting screen
                InstaxPreferences.shared.currentStartupScreen = StartupScreen.PRIVACY_POLICY
                ECPrivacyPolicyActivity.startActivity(activity)
            }
            // This is tested only after the equality check above, so CN_PASSWORD_SETTING always
            // goes to the privacy policy even if it would also satisfy this comparison.
            StartupScreen.current <= StartupScreen.BT_GUIDANCE -> {
                // Show BT guidance
                InstaxPreferences.shared.currentStartupScreen = StartupScreen.BT_GUIDANCE
                ECBluetoothGuidanceActivity.start(
                    activity,
                    false
                )
            }
            else -> {
                // Start the Bluetooth service
                ECBluetoothServiceClass.shared.startService()
                // Show top screen
                ECTopScreenActivity.start(activity)
            }
        }
        // This runs after every branch, so the password screen never stays on the back stack.
        activity.finish()
    }
}
