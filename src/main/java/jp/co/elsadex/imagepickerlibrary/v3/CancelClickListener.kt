package jp.co.elsadex.imagepickerlibrary.v3

import android.view.View

/**
 * Closes the picker without a result.
 */
internal class CancelClickListener(private val activity: ImagePickerV3Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
