/*
 * Backs a RecyclerView of colour swatches built as a fixed list: a colour-wheel entry at index 0,
 * a colour-picker entry at index 1, then 22 normal colours. Selection lives in each item's
 * isSelected flag, and binding shows a ring only on selected items. Every selection change
 * rewrites the flags of the whole list and calls notifyDataSetChanged. The saved selection is
 * applied once, when the first view holder is created and before it is bound. Callers can also
 * move the ring with updateSelection(TEColorListModel).
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ItemEcColorPickItemBinding
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorType
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TEColorListModel
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

/**
 * itemSizeDp sets the square swatch box and scales the thumbnail margin; whatever onClick returns
 * is ignored.
 */
class ECColorSelectorAdapter(private val itemSizeDp: Int,private val savedColorItem: TEColorListModel,var onClick: ((TEColorListModel) -> Unit?)) :
    RecyclerView.Adapter<ECColorSelectorAdapter.ViewHolder>() {
    /**
     * Built once per adapter with new items, so selection flags persist across rebinds but each
     * new adapter starts unselected.
     */
    private var colorList: ArrayList<TEColorListModel> = getColorList()
    /**
     * Ensures setDefaultColor runs only on the first onCreateViewHolder, so later holder creation
     * cannot overwrite a selection made since.
     */
    private var isFunctionExecuted = false
    /**
     * Marks only the item at selectedPosition; an out-of-range position leaves every item
     * unselected. All rows are redrawn, not just the two that changed.
     */
    private fun updateSelection(selectedPosition: Int) {
        colorList.forEachIndexed { index, templateSelection ->
            templateSelection.isSelected = index == selectedPosition
        }
        notifyDataSetChanged()
    }

    /**
     * Sizing and the ring are reapplied on every bind because holders are recycled; the explicit
     * gone() stops a reused holder keeping an old ring.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.binding.run {
            val templateSelection = colorList[position]
            configureUISizeMeasurement(this)
            if (templateSelection.isSelected) {
                backgroundSelectionRing.show()
            } else {
                backgroundSelectionRing.gone()
            }
            ivImageThumb.setImageResource(templateSelection.drawable)
            // Uses the position captured at bind time. onClick runs before the flags change, so
            // the callback still sees the previous selection.
            root.setOnClickListener {
                onClick.invoke(templateSelection)
                updateSelection(position)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(
            ItemEcColorPickItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        if (!isFunctionExecuted) {
            setDefaultColor()
            isFunctionExecuted = true
        }
        return viewHolder
    }

    /**
     * Wheel and picker are selected by index, relying on the order built in getColorList. Other
     * types are compared with ==, so the match depends on TEColorListModel's equality; with no
     * match, nothing stays selected.
     */
    fun updateSelection(selected:TEColorListModel) {
       when(selected.colorType){
           ColorType.COLOR_WHEEL->{
               colorList.forEachIndexed { index, templateSelection ->
                   templateSelection.isSelected = index == 0
               }
           }
           ColorType.COLOR_PICKER->{
               colorList.forEachIndexed { index, templateSelection ->
                   templateSelection.isSelected = index == 1
               }
           }
           else->{
               colorList.forEach {
                   it.isSelected= it == selected
               }
           }
       }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemEcColorPickItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    private fun configureUISizeMeasurement(binding: ItemEcColorPickItemBinding) {
        /**
         * The margin is 8% of itemSizeDp, truncated: 60 gives 4.8, so 4 on each side.
         */
        val margin = (8.0 / 100 * itemSizeDp).toInt()
        val params = binding.ivImageThumb.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(margin, margin, margin, margin) // Set left, top, right, bottom margins
        binding.ivImageThumb.layoutParams = params
        binding.colorBox.layoutParams.width = itemSizeDp
        binding.colorBox.layoutParams.height = itemSizeDp
    }

    private fun getColorList(): ArrayList<TEColorListModel> {
        // The two tool entries use colorId 100 and 101 and true as the fourth argument, where
        // normal colours use colour resource ids and false.
        val colorList = arrayListOf(TEColorListModel(R.drawable.ic_bg_color_wheel_preview, 100, false, true, ColorType.COLOR_WHEEL), TEColorListModel(R.drawable.ic_bg_color_picker_preview, 101, false, true, ColorType.COLOR_PICKER))
        colorList.addAll(
         arrayListOf<TEColorListModel>(
                //Normal color
                TEColorListModel(R.drawable.ic_bg_color_01_preview, R.color.color_01, false, false, ColorType.NORMAL_COLOR, "color_01"),
                TEColorListModel(R.drawable.ic_bg_color_02_preview, R.color.color_02, false, false, ColorType.NORMAL_COLOR, "color_02"),
                TEColorListModel(R.drawable.ic_bg_color_03_preview, R.color.color_03, false, false, ColorType.NORMAL_COLOR, "color_03"),
                TEColorListModel(R.drawable.ic_bg_color_04_preview, R.color.color_04, false, false, ColorType.NORMAL_COLOR, "color_04"),
                TEColorListModel(R.drawable.ic_bg_color_05_preview, R.color.color_05, false, false, ColorType.NORMAL_COLOR, "color_05"),
                TEColorListModel(R.drawable.ic_bg_color_06_preview, R.color.color_06, false, false, ColorType.NORMAL_COLOR, "color_06"),
                TEColorListModel(R.drawable.ic_bg_color_07_preview, R.color.color_07, false, false, ColorType.NORMAL_COLOR, "color_07"),
                TEColorListModel(R.drawable.ic_bg_color_08_preview, R.color.color_08, false, false, ColorType.NORMAL_COLOR, "color_08"),
                TEColorListModel(R.drawable.ic_bg_color_09_preview, R.color.color_09, false, false, ColorType.NORMAL_COLOR, "color_09"),
                TEColorListModel(R.drawable.ic_bg_color_10_preview, R.color.color_10, false, false, ColorType.NORMAL_COLOR, "color_10"),
                TEColorListModel(R.drawable.ic_bg_color_11_preview, R.color.color_11, false, false, ColorType.NORMAL_COLOR, "color_11"),
                TEColorListModel(R.drawable.ic_bg_color_12_preview, R.color.color_12, false, false, ColorType.NORMAL_COLOR, "color_12"),
                TEColorListModel(R.drawable.ic_bg_color_13_preview, R.color.color_13, false, false, ColorType.NORMAL_COLOR, "color_13"),
                TEColorListModel(R.drawable.ic_bg_color_14_preview, R.color.color_14, false, false, ColorType.NORMAL_COLOR, "color_14"),
                TEColorListModel(R.drawable.ic_bg_color_15_preview, R.color.color_15, false, false, ColorType.NORMAL_COLOR, "color_15"),
                TEColorListModel(R.drawable.ic_bg_color_16_preview, R.color.color_16, false, false, ColorType.NORMAL_COLOR, "color_16"),
                TEColorListModel(R.drawable.ic_bg_color_17_preview, R.color.color_17, false, false, ColorType.NORMAL_COLOR, "color_17"),
                TEColorListModel(R.drawable.ic_bg_color_18_preview, R.color.color_18, false, false, ColorType.NORMAL_COLOR, "color_18"),
                TEColorListModel(R.drawable.ic_bg_color_19_preview, R.color.color_19, false, false, ColorType.NORMAL_COLOR, "color_19"),
                TEColorListModel(R.drawable.ic_bg_color_20_preview, R.color.color_20, false, false, ColorType.NORMAL_COLOR, "color_20"),
                TEColorListModel(R.drawable.ic_bg_color_21_preview, R.color.color_21, false, false, ColorType.NORMAL_COLOR, "color_21"),
                TEColorListModel(R.drawable.ic_bg_color_22_preview, R.color.color_22, false, false, ColorType.NORMAL_COLOR, "color_22"),
            )
        )
        return colorList
    }

    /**
     * Only sets a flag without notifying; binding picks it up because this runs before the first
     * bind. Any other colour type leaves everything unselected.
     */
    private fun setDefaultColor(){
        when(savedColorItem.colorType){
            ColorType.NORMAL_COLOR->{
                // Normal colours are matched by colorId, so a saved id missing from the list
                // selects nothing.
                val defaultSelection=colorList.find { it.colorId==savedColorItem.colorId }
                defaultSelection?.isSelected=true
            }
            ColorType.COLOR_PICKER->{
                // Picker and wheel are matched by type alone, since each appears once.
                val defaultSelection=colorList.find { it.colorType==ColorType.COLOR_PICKER }
                defaultSelection?.isSelected=true
            }
            ColorType.COLOR_WHEEL->{
                val defaultSelection=colorList.find { it.colorType==ColorType.COLOR_WHEEL }
                defaultSelection?.isSelected=true
            }
            else->{
            }
        }
    }

    override fun getItemCount(): Int {
        return colorList.size
    }
}
