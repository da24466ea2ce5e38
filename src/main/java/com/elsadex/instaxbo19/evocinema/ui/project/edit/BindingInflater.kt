/*
 * Function object that, each time it is called, inflates a new movie edit binding using the
 * activity's layoutInflater.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import com.elsadex.instaxbo19.databinding.ActivityEcMovieEditBinding

class BindingInflater(val activity: ECMovieEditActivity) : () -> ActivityEcMovieEditBinding {
    override fun invoke(): ActivityEcMovieEditBinding =
        ActivityEcMovieEditBinding.inflate(activity.layoutInflater)
}
