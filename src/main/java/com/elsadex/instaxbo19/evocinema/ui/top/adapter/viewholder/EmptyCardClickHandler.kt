/*
 * Forwards a click on an empty gallery card to the listener, and ignores the click when no
 * listener is set.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder

import android.view.View
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.GalleryClickListener

class EmptyCardClickHandler(
    private val listener: GalleryClickListener?,
) : (View) -> Unit {

    override fun invoke(view: View) {
        listener?.onEmptyCardClick()
    }
}
