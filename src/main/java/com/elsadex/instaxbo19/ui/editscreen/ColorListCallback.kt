/*
 * Handles taps and row binding for the background colour list on the save-to-gallery edit screen.
 * A tap writes the choice into the activity's bgColorProperties. It then either opens the gradient
 * HSB panel or paints a plain colour on the preview, and finally moves the adapter's selection.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.adapter.BaseSelectableAdapter
import com.elsadex.instaxbo19.adapter.model.ColorListModel
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class ColorListCallback(private val colorList: ArrayList<ColorListModel>, private val activity: SaveToGalleryEditScreenActivity) :
    BaseSelectableAdapter.BaseAdapterCallback<ColorListModel> {
    override fun onClickedAt(
        position: Int,
        adapter: BaseSelectableAdapter<ColorListModel>,
        holder: RecyclerView.ViewHolder
    ) {
        val clickedModel = colorList[position]
        activity.bgColorProperties.selectedColorName = clickedModel.colorName
        if (clickedModel.isGradientSelect) {
            // When originalBgColor is 0, the method returns before the panel opens and before
            // setSelectedItem runs, so the tick stays on the old row, though selectedColorName was
            // already changed above.
            if (activity.bgColorProperties.originalBgColor == 0)
                return

            activity.calculateAndUpdateGradientHSBSeekBar(activity.bgColorProperties.currentBgColorWithHSB)
            activity.hideMultipleViewsWithGone(activity.binding.layoutImageEdit.root,
                                               activity.binding.layoutColorEdit.root)
            activity.binding.layoutColorGradientEdit.root.show()
        } else {
            val selectedColor = clickedModel.getColorFromRes(activity)
            // Current and original are both set, so a later gradient HSB edit starts from this
            // plain colour.
            activity.bgColorProperties.run {
                currentBgColorWithHSB = selectedColor
                originalBgColor = selectedColor
            }
            activity.binding.saveToGalleryEditPreview.previewBackgroundColor.setBackgroundColor(
                selectedColor
            )
        }
        adapter.setSelectedItem(position)
    }

    override fun onBindModel(
        itemView: View, model: ColorListModel, position: Int, isSelected: Boolean
    ) {
        val colorIcon = itemView.findViewById<ImageView>(R.id.colorIcon)
        val colorTick = itemView.findViewById<ImageView>(R.id.focusTickIcon)
        colorIcon.setImageResource(model.drawableResId)
        // INVISIBLE rather than GONE keeps the tick's space, so rows don't shift when the
        // selection moves.
        colorTick.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
