/*
 * Declares a single no-argument method, onSelected, for implementers.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.colorPicker

interface ColorPickerInterface {
    fun onSelected()
}
