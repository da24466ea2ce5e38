/*
 * Shared helpers for edit screen activities: a SeekBar extension that sends listener events to
 * lambdas, a rule that snaps progress to quarter steps, and a discard confirmation dialog built
 * through the base activity's createAlertDialog.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.widget.SeekBar
import com.elsadex.instaxbo19.ui.BaseActivity

abstract class EditScreenBaseActivity : BaseActivity() {

    fun SeekBar.setSeekBarProgressListener(
        onProgressChanged: (value: Int, fromUser: Boolean) -> Unit,
        onStopTrackingTouch: (() -> Unit)? = null
    ) {
        setOnSeekBarChangeListener(SeekBarProgressListener(onProgressChanged, onStopTrackingTouch))
    }

    /**
     * Rounds up to the next multiple of 25, so 30 becomes 50 and 99 becomes 100; negative values
     * and values of 100 or more go to 25.
     */
    fun roundProgressTo90DegreeMultiple(progress: Int): Int = when (progress) {
        in 0..24 -> 25
        in 25..49 -> 50
        in 50..74 -> 75
        in 75..99 -> 100
        else -> 25
    }

    fun showEditDiscardWarningDialog(onPositiveCallback: () -> Unit) {
        createAlertDialog(
            ConfirmAlertBuilder(this, onPositiveCallback)
        ).show()
    }
}
