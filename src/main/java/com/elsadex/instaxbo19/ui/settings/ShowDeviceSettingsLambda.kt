/*
 * Asks the fragment's listener to show device settings; the cast throws if listener is any other
 * type.
 */
package com.elsadex.instaxbo19.ui.settings

internal
class ShowDeviceSettingsLambda(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        (fragment.listener as SettingsFragment.SettingsFragmentListener).showDeviceSettings()
    }
}
