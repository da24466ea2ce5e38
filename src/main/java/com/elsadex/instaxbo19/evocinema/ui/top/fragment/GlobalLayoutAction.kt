/*
 * Highlights the gallery list row at a given adapter position for the top-screen walkthrough. It
 * builds a border view around that row and adds it to the walkthrough container. It then tells the
 * view model to show the walkthrough and queues a delayed task on the main looper.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import android.os.Handler
import android.os.Looper
import com.elsadex.instaxbo19.evocinema.utility.ECHelper

class GlobalLayoutAction(private val fragment: TopGalleryFragment, private val position: Int) :
    Function0<Unit> {
    override fun invoke() {
        // RecyclerView gives no view holder for a position that is not currently laid out, so
        // nothing is shown in that case.
        fragment.binding.rvGalleryMediaList.findViewHolderForAdapterPosition(position)?.also { viewHolder ->
            viewHolder.itemView?.let { v ->
                val walkthrough = ECHelper.setBorderToView(fragment.requireContext(), v, fragment.binding.root)
                fragment.binding.walkthroughContainer.addView(walkthrough)
                fragment.viewModel.setShowTopWalkthrough(true)
                // Hide the walkthrough again after two seconds
                Handler(Looper.getMainLooper()).postDelayed(TopGalleryRunnable(fragment, 2), 2000)
            }
        }
    }

    companion object {
        /**
         * Only clears the view model's walkthrough flag. It does not itself remove the border view
         * added above.
         */
        fun hideWalkthrough(fragment: TopGalleryFragment) = fragment.viewModel.setShowTopWalkthrough(false)
    }
}
