/*
 * An open SeekBar listener whose three callbacks are all empty, so subclasses override only the
 * callbacks they need.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.widget.SeekBar

open class SeekBarListener() : SeekBar.OnSeekBarChangeListener {

	override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
	}

	override fun onStartTrackingTouch(seekBar: SeekBar?) {

	}

	override fun onStopTrackingTouch(seekBar: SeekBar?) {
	}

}
