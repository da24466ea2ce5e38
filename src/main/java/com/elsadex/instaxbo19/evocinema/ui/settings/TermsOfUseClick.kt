/*
 * Click handler that launches the terms of use screen from settings and passes true to its
 * starter.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View

import com.elsadex.instaxbo19.evocinema.ui.startup.ECTermsOfUseActivity

class TermsOfUseClick(private val activity: ECSettingsScreenActivity):(View) -> Unit {
    override fun invoke(view: View) {
        ECTermsOfUseActivity.startActivity(activity, true)
    }
}
