package jp.co.elsadex.imagepickerlibrary

import android.view.View

/**
 * A tap on an album row hands its position to the adapter's onSelect.
 */
internal class AlbumClickListener(val adapter: AlbumListAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onSelect(position)
    }
}
