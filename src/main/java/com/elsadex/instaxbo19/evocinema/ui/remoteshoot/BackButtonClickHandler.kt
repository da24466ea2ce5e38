/*
 * Click callback running the activity's back-button handling; the clicked view is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.view.View

class BackButtonClickHandler(val activity: ECRemoteShootActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.handleBackButtonClickAction()
    }

}
