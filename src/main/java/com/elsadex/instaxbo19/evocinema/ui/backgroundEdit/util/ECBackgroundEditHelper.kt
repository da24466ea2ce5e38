/*
 * Re-anchors views in the background-edit screen's ConstraintLayout and sets the top bar's end
 * text and icon for each edit state. Both constraint methods copy the layout's current constraints
 * into a ConstraintSet, change only the sides whose anchor id is non-null, then apply the set back
 * to the layout. A null anchor leaves that side as it was.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.util

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcBackgroundEditBinding
import com.elsadex.instaxbo19.util.EditState
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

object ECBackgroundEditHelper {


    /**
     * For example, stickToTopOfAnchor true lines the target's top up with the anchor's top, while
     * false pins it to the anchor's bottom so the target sits below the anchor. For the bottom
     * side, true lines up the bottoms and false puts the target above the anchor.
     */
    fun changeConstraintsAnchoring(
        parentConstraintLayout: ConstraintLayout,
        targetView: View,
        anchorTopId: Int?,
        anchorBottomId: Int?,
        stickToTopOfAnchor: Boolean = true,
        stickToBottomOfAnchor: Boolean = true
    ){
        val constraintSet = ConstraintSet()
        // Cloning keeps every constraint that is not cleared below, so sides with a null anchor
        // keep their links.
        constraintSet.clone(parentConstraintLayout)

        anchorTopId?.let {
            constraintSet.clear(targetView.id, ConstraintSet.TOP)
            if(stickToTopOfAnchor){
                constraintSet.connect(targetView.id, ConstraintSet.TOP, it, ConstraintSet.TOP)
            }else{
                constraintSet.connect(targetView.id, ConstraintSet.TOP, it, ConstraintSet.BOTTOM)
            }

        }

        anchorBottomId?.let {
            constraintSet.clear(targetView.id, ConstraintSet.BOTTOM)
            if(stickToBottomOfAnchor){
                constraintSet.connect(
                    targetView.id,
                    ConstraintSet.BOTTOM,
                    it,
                    ConstraintSet.BOTTOM
                )
            }else{
                constraintSet.connect(targetView.id, ConstraintSet.BOTTOM, it, ConstraintSet.TOP)
            }
        }


        // Nothing changes on screen until the edited set is applied to the layout.
        constraintSet.applyTo(parentConstraintLayout)
    }

    /**
     * Re-links instaxCardView's start to the new start id and its end to the new end id inside
     * imageLayoutConstrain.
     */
    fun changeGuidelines(newStartId: Int?, newEndId: Int?, binding: ActivityEcBackgroundEditBinding){
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.imageLayoutConstrain)



        newStartId?.let {
            constraintSet.clear(binding.instaxCardView.id, ConstraintSet.START)
            constraintSet.connect(binding.instaxCardView.id, ConstraintSet.START, it, ConstraintSet.START)
        }

        newEndId?.let {
            constraintSet.clear(binding.instaxCardView.id, ConstraintSet.END)
            constraintSet.connect(binding.instaxCardView.id, ConstraintSet.END, it, ConstraintSet.END)
        }



        constraintSet.applyTo(binding.imageLayoutConstrain)
    }

    fun configureTopBarUI(
        context: Context,
        binding: ActivityEcBackgroundEditBinding,
        editState: EditState
    ){
        // NEUTRAL shows only the icon, BG_EDITING shows the icon and the text set to done, and
        // BG_EDIT_DONE hides the icon and shows save. Any other state leaves the top bar as it is.
        when(editState){
            EditState.NEUTRAL -> with(ViewExtensions) {
                binding.layoutTopBar.tvTopBarEnd.gone()
                binding.layoutTopBar.ivTopBarEnd.show()
            }
            EditState.BG_EDITING -> with(ViewExtensions) {
                binding.layoutTopBar.tvTopBarEnd.show()
                binding.layoutTopBar.ivTopBarEnd.show()
                binding.layoutTopBar.tvTopBarEnd.text = context.getString(R.string.done)
            }
            EditState.BG_EDIT_DONE -> with(ViewExtensions) {
                binding.layoutTopBar.tvTopBarEnd.show()
                binding.layoutTopBar.ivTopBarEnd.gone()
                binding.layoutTopBar.tvTopBarEnd.text = context.getString(R.string.save)
            }
            else -> {

            }
        }
    }
}
