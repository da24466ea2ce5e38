/*
 * Click handler that ignores the clicked view and asks the preview fragment to show its duration
 * warning message.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View

class DurationWarningClickAction(private val fragment: MovieEditPreviewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showDurationWaringMessage()
    }
}
