package jp.co.elsadex.imagepickerlibrary

import android.view.View

/**
 * The flip control shown over an album's grid leads back to the album list.
 */
internal class FlipButtonClickListener(val fragment: ImagePickerFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showAlbumView()
    }
}
