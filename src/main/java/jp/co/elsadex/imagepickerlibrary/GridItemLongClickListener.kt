/*
 * A long press toggles the photo's selection the same way a tap does. It also switches the
 * fragment into drag mode through the shared canStoke flag, so the fragment's onTouch can keep
 * selecting as the finger moves. It returns false, so the long press is reported as not consumed.
 */
package jp.co.elsadex.imagepickerlibrary

import android.view.View

internal class GridItemLongClickListener(val adapter: GridCollectionAdapter, val position: Int) :
    View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {

        ImagePickerFragment.canStoke = true
        val item = adapter.images[position]

        if (ImagePickerUtil.sharedInstance.selectedAssets.contains(element= item.path).not()) {

            val canResourceSelect = adapter.listner.canResourceSelect(item)

            if (canResourceSelect) {

                ImagePickerUtil.sharedInstance.selectedAssets.add(item.path)
                adapter.listner.onResourceSelected(item)
            }
        } else {

            ImagePickerUtil.sharedInstance.selectedAssets.remove(item.path)
            adapter.listner.onResourceDeselected(item)
        }

        // Storing this position keeps onTouch from toggling the same cell again while the finger
        // is still on it.
        ImagePickerFragment.previusPosition = position
        adapter.notifyDataSetChanged()

        return false
    }
}
