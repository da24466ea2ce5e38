/*
 * Click handler that ignores the clicked view and delegates to the fragment's movie player
 * handling.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View

class MoviePlayerClickAction(private val fragment: MovieEditPreviewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.handleMoviePlayer()
    }
}
