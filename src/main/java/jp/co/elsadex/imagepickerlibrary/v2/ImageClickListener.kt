package jp.co.elsadex.imagepickerlibrary.v2

import android.view.View

/**
 * Action listener.
 * @param adapter adapter reference.
 * @param position Position reference.
 */
class ImageClickListener(private val adapter: GridCollectionAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Looks up the adapter's list at click time, using the position captured when the item was
        // bound.
        val image = adapter.images[position]
        adapter.listner.onImageSelected(image)
    }

}
