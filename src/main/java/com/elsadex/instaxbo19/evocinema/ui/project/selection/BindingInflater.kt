/*
 * Inflates the selection screen binding from the activity's own layout inflater, exposed as a
 * no-argument function.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import com.elsadex.instaxbo19.databinding.ActivityEcVideoSelectionBinding

class BindingInflater(private val activity: ECVideoSelectionActivity) :
    () -> ActivityEcVideoSelectionBinding {
    override fun invoke(): ActivityEcVideoSelectionBinding {
        return ActivityEcVideoSelectionBinding.inflate(activity.layoutInflater)
    }
}
