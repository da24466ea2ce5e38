/*
 * Click handler that ignores the clicked view and runs the adapter's addThumbnail callback.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.adapter

import android.view.View

class AddThumbnailClickAction(private val adapter: ECMovieEditThumbnailAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.addThumbnail.invoke()
    }
}
