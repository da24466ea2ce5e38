/*
 * Builds the adapters for the text-edit option pickers: alignment, font and color. Each one pairs
 * a list with a callback that binds its views and reacts to clicks. Alignment and color use
 * TEBaseSelectableAdapter, which holds the selection as one position, so the start selection is
 * mapped from a gravity or a color source to a row index. Fonts use a different BaseAdapter and
 * store the selection in each FontSelectModel's isSelected flag instead. getColorModelListFor
 * supplies the list whose first two entries have fixed meanings in createTextColorsAdapter.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorSource
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.FontSelectModel
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TEColorListModel
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter

class TextEditOptionsAdapterFactory(val context:Context) {
    /**
     * The default of Gravity.START selects the first row, and clickCallback receives the gravity
     * constant rather than the row index.
     */
    fun createAlignOptionsAdapter(selectedAlignment:Int= Gravity.START, clickCallback: (Int) -> Unit): TEBaseSelectableAdapter<Int> {
        val arrTextAlignments = ArrayList<Int>()
        arrTextAlignments.add(Gravity.START)
        arrTextAlignments.add(Gravity.CENTER)
        arrTextAlignments.add(Gravity.END)

        val aligningAdapterCallback = object : TEBaseSelectableAdapter.BaseAdapterCallback<Int> {
            override fun onBindModel(itemView: View, model: Int, position: Int, isSelected: Boolean) {
                val ivTextAlign = itemView.findViewById<ImageView>(R.id.ivTextAlign)
                val parentCardView = itemView.findViewById<CardView>(R.id.parentCardView)
                // The green stroke foreground marks the selected card, and null clears it on rows
                // reused by the RecyclerView.
                parentCardView.foreground = if(isSelected) ContextCompat.getDrawable(context, R.drawable.stroke_green_line) else null
                // The icon is chosen by position, not by the gravity in model, so it depends on
                // the list order START, CENTER, END.
                when (position) {
                    0 -> ivTextAlign.setImageDrawable(context.resources.getDrawable(R.drawable.vector_text_edit_align_left))
                    1 -> ivTextAlign.setImageDrawable(context.resources.getDrawable(R.drawable.ic_text_edit_horiz_center))
                    else -> {
                        ivTextAlign.setImageDrawable(context.resources.getDrawable(R.drawable.ic_text_edit_align_right))
                    }
                }
            }

            override fun onClickedAt(position: Int, adapter: TEBaseSelectableAdapter<Int>) {
                // Clicking the row that is already selected does nothing, so the callback fires
                // only when the alignment changes.
                if (!adapter.isSelected(position)) {
                    adapter.setSelectedItem(position)
                    clickCallback.invoke(arrTextAlignments[position])
                }
            }

        }

        val aligningAdapter = TEBaseSelectableAdapter<Int>(arrTextAlignments, R.layout.cell_text_edit_option_align, aligningAdapterCallback)
        // Any gravity other than START, CENTER or END selects row 1, the centered option.
        aligningAdapter.setSelectedItem(when (selectedAlignment) {
            Gravity.START -> 0
            Gravity.CENTER -> 1
            Gravity.END -> 2
            else -> {1}
        })
        return aligningAdapter
    }

    /**
     * Fonts that fail to load are skipped, so list indexes can drift from this resource order. For
     * example, if the third font is missing, index 2 holds the fourth font.
     */
    fun createFontTypefacesAdapter(hasShadow:Boolean, selectedFontIndex: Int, clickCallback: (Int, FontSelectModel) -> Unit): BaseAdapter<FontSelectModel> {
        val list = ArrayList<FontSelectModel>()
        listOf(
            R.font.ic_textmode_abril_fatface_regular,
            R.font.ic_textmode_alex_brush,
            R.font.ic_textmode_allura_regular,
            R.font.ic_textmode_barlow_semibold,
            R.font.ic_textmode_cookie_regular,
            R.font.ic_textmode_open_sans_semibold,
            R.font.ic_textmode_oswald_400,
            R.font.ic_textmode_playfair_display_medium_italic,
            R.font.ic_textmode_roboto_bold,
            R.font.ic_textmode_satisfy_regular,
            R.font.ic_textmode_alex,
            R.font.ic_textmode_redactedscript,
            R.font.ic_textmode_vt323,
        ).run {
            for (fontId in this) {
                try {
                    // Only a non-null Typeface from getFont is added, and a NotFoundException is
                    // printed and the loop goes on.
                    ResourcesCompat.getFont(context, fontId)?.also {
                        list.add(FontSelectModel(it, font = fontId))
                    }
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        // When exactly one font loaded, a second entry with Typeface.DEFAULT is added so the list
        // holds two items.
        if(list.size==1) {
            list.add(FontSelectModel(Typeface.DEFAULT, false))
        }

        // selectedFontIndex must be below list.size or this throws IndexOutOfBoundsException.
        list[selectedFontIndex].isSelected=true

        val fontsAdapterCallback = object : BaseAdapter.BaseAdapterCallback<FontSelectModel> {
            // Models with isShadow set keep their isSelected flag when the other selections are
            // cleared.
            private fun clearAllSelections() {
                for (model in list) if (!model.isShadow) model.isSelected=false
            }

            override fun onBindModel(itemView: View, model: FontSelectModel, position: Int) {
                val tvFont = itemView.findViewById<TextView>(R.id.tvFont)
                val ivVertical = itemView.findViewById<ImageView>(R.id.ivVertical)
                val ivCheck = itemView.findViewById<View>(R.id.ivCheck)
                // INVISIBLE keeps the check mark's space in the layout, so rows don't shift when
                // the selection changes.
                ivCheck.visibility = if (model.isSelected) View.VISIBLE else View.INVISIBLE
                ivVertical.setImageResource(R.drawable.vector_textmode_vertical)
                tvFont.show()
                tvFont.typeface = model.typeface
            }

            // Here the other selections are cleared and the callback gets the position and model.
            // The clicked model's isSelected is not set in this callback.
            override fun onClickedAt(position: Int) {
                if(!list[position].isShadow) clearAllSelections()
                clickCallback.invoke(position, list[position])
            }
        }

        return BaseAdapter(list, R.layout.cell_text_edit_font_option, fontsAdapterCallback)
    }

    /**
     * selectedColorIndex counts only the fixed color entries, and clickCallback receives the row
     * position plus the value of getColorFromRes for that entry.
     */
    fun createTextColorsAdapter(arrColors:ArrayList<TEColorListModel>,
                                selectedColorSource:ColorSource,
                                selectedColorIndex:Int,
                                clickCallback: (Int, Int?) -> Unit): TEBaseSelectableAdapter<TEColorListModel> {

        val aligningAdapterCallback = object : TEBaseSelectableAdapter.BaseAdapterCallback<TEColorListModel> {
            override fun onBindModel(itemView: View, model: TEColorListModel, position: Int, isSelected: Boolean) {
                val ivColor = itemView.findViewById<ImageView>(R.id.ivColor)
                val ivIndicator = itemView.findViewById<ImageView>(R.id.ivIndicator)
                // The indicator is shown or hidden on every bind, so recycled rows don't keep an
                // old selection mark.
                if (isSelected) ivIndicator.show() else ivIndicator.hide()
                ivColor.setImageResource(model.drawable)
            }

            override fun onClickedAt(position: Int, adapter: TEBaseSelectableAdapter<TEColorListModel>) {
                // Color entries are not re-sent when already selected; the picker entries always are
                if (arrColors[position].colorId == null || !adapter.isSelected(position)) {
                    adapter.setSelectedItem(position)
                    // The adapter selection is updated before the callback, so the callback
                    // already sees the new selected row.
                    clickCallback.invoke(position, arrColors[position].getColorFromRes(context))
                }
            }
        }

        val aligningAdapter = TEBaseSelectableAdapter<TEColorListModel>(arrColors, R.layout.cell_text_edit_option_color, aligningAdapterCallback)
        // Rows 0 and 1 are the add and dropper entries from getColorModelListFor, so list colors
        // start at row 2. For example, selectedColorIndex 3 selects row 5.
        aligningAdapter.setSelectedItem(when (selectedColorSource) {
            ColorSource.HSBA_COLOR -> 0
            ColorSource.IMAGE_DROPPER -> 1
            ColorSource.COLOR_LIST -> selectedColorIndex+2
        })
        return aligningAdapter
    }

    /**
     * Returns 24 entries: two with a null colorId, then 22 colors. The click handler treats a null
     * colorId as an entry that fires again even when it is already selected.
     */
    fun getColorModelListFor(isTextColor: Boolean): ArrayList<TEColorListModel> {
        return ArrayList<TEColorListModel>().apply {
            // These two entries must stay at positions 0 and 1 to match the HSBA_COLOR and
            // IMAGE_DROPPER mapping in createTextColorsAdapter.
            add(TEColorListModel(R.drawable.vector_textmode_add, null))
            add(TEColorListModel(R.drawable.vector_textmode_dropper, null))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_1, R.color.colorLabel1))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_2, R.color.colorLabel2))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_3, R.color.colorLabel3))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_4, R.color.colorLabel4))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_5, R.color.colorLabel5))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_6, R.color.colorLabel6))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_7, R.color.colorLabel7))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_8, R.color.c1))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_9, R.color.c2))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_10, R.color.c3))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_11, R.color.c4))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_12, R.color.c5))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_13, R.color.c6))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_14, R.color.c7))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_15, R.color.c8))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_16, R.color.c9))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_17, R.color.c10))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_18, R.color.c11
            ))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_19, R.color.c12))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_20, R.color.c13))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_21, R.color.c14))
            add(TEColorListModel(R.drawable.vector_textmode_text_color_22, R.color.c15))
        }
    }

}
