/*
 * Hides the top walkthrough by clearing the view model flag when any view is clicked.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import android.view.View

class WalkthroughClickListener(private val fragment: TopGalleryFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.viewModel.setShowTopWalkthrough(false)
    }
}
