/*
 * Click listener that finishes the activity, whatever view was clicked.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

import android.view.View

class FinishOnClickListener(private val activity: ERAActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
