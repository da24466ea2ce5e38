package jp.co.elsadex.imagepickerlibrary.v4

import android.view.View

/**
 * Hides the picker's container once the fragment's slide-out has played.
 */
internal class HideContainerRunnable(private val imagePicker: ImagePicker) : Runnable {
    override fun run() {
        imagePicker.containerView.visibility = View.GONE
    }
}
