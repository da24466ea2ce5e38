/*
 * A tap toggles the photo's selection in the shared selectedAssets set, which is keyed by path. An
 * unselected photo is added only if the listener's canResourceSelect allows it, and a selected
 * photo is always removed; each change is reported to the listener. After that, a second tap on
 * the same position within 500 ms is reported as a double tap, whatever the toggle did.
 */
package jp.co.elsadex.imagepickerlibrary

import android.view.View

internal class GridItemClickListener(val adapter: GridCollectionAdapter, val position: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {

        val item = adapter.images[position]

        if (ImagePickerUtil.sharedInstance.selectedAssets.contains(item.path).not()) {

            val canResourceSelect = adapter.listner.canResourceSelect(item)

            if (canResourceSelect) {

                ImagePickerUtil.sharedInstance.selectedAssets.add(item.path)
                adapter.listner.onResourceSelected(item)
            }
        } else {

            ImagePickerUtil.sharedInstance.selectedAssets.remove(item.path)
            adapter.listner.onResourceDeselected(item)
        }

        // Example: position 3 is tapped at t=1000 and again at t=1300. The gap is 300 < 500, so
        // this is a double tap, and the second tap has also toggled the selection back.
        val within500Ms = Math.abs(System.currentTimeMillis() - adapter.previusTime) < 500

        if (position == adapter.lastPosition && within500Ms) {

            adapter.listner.onResourceDoubleTap(adapter.images[position])
        }

        adapter.previusTime = System.currentTimeMillis()
        adapter.lastPosition = position
        // A full refresh redraws every cell, so selection indicators match selectedAssets.
        adapter.notifyDataSetChanged()
    }

}
