/*
 * Lets LiveViewSwitch gate clicks on camera connection and report new states.
 */
package com.elsadex.instaxbo19.evocinema.ui.components

interface MyCustomViewListener {
    fun onSwitchChangeListener(switchState : Boolean)
    fun checkIsCameraConnected() : Boolean
}
