/*
 * Adapts SeekBar's three-method change listener to two lambdas. Each progress change passes on the
 * value and the fromUser flag. Start of tracking is ignored, and end of tracking calls the
 * optional lambda if one was given.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.widget.SeekBar

class SeekBarProgressListener(
    private val onProgressChanged: (Int, Boolean) -> Unit,
    private val onStopTrackingTouch: (() -> Unit)?
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        onProgressChanged.invoke(progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        onStopTrackingTouch?.invoke()
    }
}
