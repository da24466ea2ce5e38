package jp.co.elsadex.imagepickerlibrary.v3

import android.view.View

/**
 * The arrow opens or closes the album list.
 */
internal class ArrowClickListener(private val showModal: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        showModal()
    }
}
