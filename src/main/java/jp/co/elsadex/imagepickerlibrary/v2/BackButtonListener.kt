/*
 * Closes one level of the picker: it leaves an album's detail list and restores the title, or
 * finishes the activity when no album is open.
 */
package jp.co.elsadex.imagepickerlibrary.v2

import android.view.View
import android.widget.TextView
import jp.co.elsadex.imagepickerlibrary.R

/**
 * Action listener.
 * @param activity Activity reference.
 */
class BackButtonListener(val activity: ImagePickerActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.isAlbumDetails) {
            activity.supportFragmentManager.popBackStack()
            val txtTitle =activity.findViewById<TextView>(R.id.txtTitle)
            txtTitle.text = activity.configuration?.title
            // Clearing the flag makes the next press finish the activity rather than pop again.
            activity.isAlbumDetails = false
        } else {
            activity.finish()
        }
    }

}
