/*
 * Starts the ERA screen from the top screen activity when invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAActivity

class OpenEraScreenAction(private val activity: ECTopScreenActivity) : () -> Unit {
    override fun invoke() {
        ERAActivity.start(activity)
    }
}
