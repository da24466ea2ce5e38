package jp.co.elsadex.imagepickerlibrary.v3

import android.view.View

/**
 * The title opens or closes the album list, as the arrow does.
 */
internal class TitleClickListener(private val showModal: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        showModal()
    }
}
