/*
 * Turns a click on any view into the WIFI_CLICKED gallery event on the fragment's view model.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import android.view.View
import com.elsadex.instaxbo19.util.GalleryClickEvent

class WifiClickListener(private val fragment: TopGalleryFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.viewModel.setGalleryClickEvent(GalleryClickEvent.WIFI_CLICKED)
    }
}
