/*
 * On the first layout change of the watched view, shrinks and lifts the image display section so
 * it fits above the color and background panel. The scale is the screen height left after the
 * panel and the three bars, as a fraction of the screen, times 0.95. How far it lifts depends on
 * whether the activity is in 16:9 mode.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.elsadex.instaxbo19.databinding.ActivityEcBackgroundVideoEditBinding

/**
 * Helper class to handle editor layout resizing
 */
class ResizeEditorLayoutChangeListener(
    private val screenHeight: Int,
    private val binding: ActivityEcBackgroundVideoEditBinding,
    private val bottomBarHeight: Int,
    private val topBarHeight: Int,
    private val statusBarHeight: Int,
    private val activity: ECBackgroundVideoEditActivity
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        leftWas: Int,
        topWas: Int,
        rightWas: Int,
        bottomWas: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        // For example, a 2000 px screen with 600 + 100 + 150 + 50 px taken gives 1100 / 2000 *
        // 0.95 = 0.5225.
        val scale: Float =
            (screenHeight - (binding.colorAndBgFragment.height + bottomBarHeight + topBarHeight + statusBarHeight)).toFloat() / screenHeight * 0.95f
        // Centered pivots make the scale shrink toward the middle of the section.
        binding.imageDisplaySection.pivotX = binding.imageDisplaySection.width / 2f
        binding.imageDisplaySection.pivotY = binding.imageDisplaySection.height / 2f
        var translationYDistance: Int
        translationYDistance = if (activity.is16By9Resolution) {
            (binding.colorAndBgFragment.height + bottomBarHeight - (topBarHeight + statusBarHeight)) / 2
        } else {
            (binding.colorAndBgFragment.height - activity.editSectionLayoutHeight) / 2
        }
        binding.imageDisplaySection.animate().scaleX(scale).scaleY(scale)
            .translationY((-translationYDistance).toFloat()).setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator()).start()
    }
}
