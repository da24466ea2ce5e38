/*
 * Creates an UpdatePositionRunnable for one photo component, stores it on the activity as the
 * current runnable and starts it, returning the result of that call.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.PhotoComponent

internal class UpdatePositionStarter(
    private val activity: ECVideoPrintActivity,
    private val index: Int,
    private val component: PhotoComponent
) : () -> Unit? {
    override fun invoke(): Unit? {
        activity.updateRunnable = ECVideoPrintActivity.UpdatePositionRunnable(index, component, activity)
        return activity.updateRunnable?.startUpdatePositionRunnable()
    }
}
