/*
 * Callbacks for CustomFirmwareDialog's two buttons, each run before it dismisses.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings.firmware

interface OnClickListener
{
    fun onButtonOneAction()
    fun onButtonTwoAction()
}
