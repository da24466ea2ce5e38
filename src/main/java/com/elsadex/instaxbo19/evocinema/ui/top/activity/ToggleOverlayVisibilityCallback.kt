package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

/**
 * Callback that shows or hides the background transparent overlay
 * according to the received value.
 */
class ToggleOverlayVisibilityCallback(private val activity: ECTopScreenActivity) : (Boolean) -> Unit {
    companion object {
        /**
         * Updates the background overlay visibility.
         *
         * @param activity The top screen activity instance.
         * @param visible True to show the overlay, false to hide it.
         */
        fun toggleOverlayVisibility(activity: ECTopScreenActivity, visible: Boolean) {
            // Both branches act on the same binding view. The value is applied as given, so
            // repeated calls with the same value leave the overlay as it is.
            if (visible) {
                val backgroundTransparentOverlay: ConstraintLayout = activity.binding.backgroundTransparentOverlay
                backgroundTransparentOverlay.show()
            } else {
                val backgroundTransparentOverlay: ConstraintLayout = activity.binding.backgroundTransparentOverlay
                backgroundTransparentOverlay.gone()
            }
        }
    }
    /**
     * Lets this object serve wherever a (Boolean) -> Unit is expected, delegating to the companion
     * function.
     */
    override fun invoke(visible: Boolean) {
        toggleOverlayVisibility(activity, visible)
    }
}
