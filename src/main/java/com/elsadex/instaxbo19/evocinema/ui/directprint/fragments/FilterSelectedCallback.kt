/*
 * Records the chosen live filter on the fragment, passes it and the optional file to the listener
 * if one is set, then scrolls the filter list to the filter's value as its position.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.evocinema.utility.scrollToViewPartialUI

class FilterSelectedCallback(val fragment: ImageEditFilterFragment) : (ECImageUtil.LiveFilters, String?) -> Unit {
    override fun invoke(filterType: ECImageUtil.LiveFilters, file: String?) {
        fragment.currentFilter = filterType
        fragment.listener?.onFilterSelected(fragment.currentFilter, file)
        fragment.binding.filterOptionsRecyclerview.scrollToViewPartialUI(filterType.value)
    }

}
