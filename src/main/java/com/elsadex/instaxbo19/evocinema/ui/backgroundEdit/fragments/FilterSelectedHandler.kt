/*
 * Applies a chosen live filter. It records the filter on the fragment, reports it with its title
 * to the listener if one is set, then calls scrollToViewPartialUI on the filter list with the
 * filter's value.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.evocinema.utility.scrollToViewPartialUI

class FilterSelectedHandler(private val fragment: ECBgImageEditFilterFragment) :
    (ECImageUtil.LiveFilters, String?) -> Unit {
    override fun invoke(liveFilter: ECImageUtil.LiveFilters, filterTitle: String?) {
        fragment.currentFilter = liveFilter
        fragment.listener?.onFilterSelected(fragment.currentFilter, filterTitle)
        fragment.binding.filterOptionsRecyclerview.scrollToViewPartialUI(liveFilter.value)
    }
}
