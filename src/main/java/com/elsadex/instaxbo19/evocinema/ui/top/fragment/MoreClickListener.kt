/*
 * Turns a click on any view into the MORE_CLICKED gallery event on the fragment's view model.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import android.view.View
import com.elsadex.instaxbo19.util.GalleryClickEvent

class MoreClickListener(private val fragment: TopGalleryFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.viewModel.setGalleryClickEvent(GalleryClickEvent.MORE_CLICKED)
    }
}
