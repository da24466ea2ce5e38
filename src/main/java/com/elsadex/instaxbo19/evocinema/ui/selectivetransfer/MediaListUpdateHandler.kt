/*
 * Applies an updated media list to one tab of the selective list fragment, filtering it by the
 * fragment's list type. It may enable the view model's button state, toggles the no-image text,
 * and passes the filtered list to the adapter if one exists.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel
import com.elsadex.instaxbo19.util.VideoListType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

class MediaListUpdateHandler(
    private val fragment: SelectiveMediaListFragment
) : (ArrayList<SelectiveTransferListModel>) -> Unit {

    override fun invoke(list: ArrayList<SelectiveTransferListModel>) {
        // This branch only ever turns the button state on; a list with nothing selected leaves the
        // state as it was.
        if (list.isNullOrEmpty().not() && list.any { it.isSelected }) {
            fragment.viewModel.updateButtonState(true)
        }

        when {
            // For three items with one transferred, the untransferred tab receives two items and
            // the transferred tab receives one.
            fragment.listType == VideoListType.UNTRANSFERRED_LIST.value -> {
                val untransferredList = ArrayList<SelectiveTransferListModel>()
                list.forEach {
                    if (!it.transferred) untransferredList.add(it)
                }

                // The text shows only when the filtered list is empty and fetching has completed;
                // an empty result before fetching completes keeps it hidden.
                if (untransferredList.isEmpty() && fragment.viewModel.getFetchCompleteStatus()) {
                    with(ViewExtensions) { fragment.binding.txtNoImage.show() }
                } else {
                    with(ViewExtensions) { fragment.binding.txtNoImage.gone() }
                }

                fragment.adapter?.updateList(untransferredList)
            }
            fragment.listType == VideoListType.TRANSFERRED_LIST.value -> {
                val transferredList = ArrayList<SelectiveTransferListModel>()
                list.forEach {
                    if (it.transferred) transferredList.add(it)
                }

                if (transferredList.isEmpty() && fragment.viewModel.getFetchCompleteStatus()) {
                    with(ViewExtensions) { fragment.binding.txtNoImage.show() }
                } else {
                    with(ViewExtensions) { fragment.binding.txtNoImage.gone() }
                }

                fragment.adapter?.updateList(transferredList)
            }
            // The all-items tab uses the list unfiltered; a list type matching none of the three
            // values leaves the text and adapter unchanged.
            fragment.listType == VideoListType.ALL_LIST.value -> {
                if (list.isEmpty() && fragment.viewModel.getFetchCompleteStatus()) {
                    with(ViewExtensions) { fragment.binding.txtNoImage.show() }
                } else {
                    with(ViewExtensions) { fragment.binding.txtNoImage.gone() }
                }

                fragment.adapter?.updateList(list)
            }
        }
    }
}
