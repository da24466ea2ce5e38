package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel

/**
 * Forwards each media item it receives to the view model, which toggles that item's selection;
 * nothing else in the fragment is touched here.
 */
class VideoToggleHandler(
    private val fragment: SelectiveMediaListFragment
) : (SelectiveTransferListModel) -> Unit {

    override fun invoke(videoModel: SelectiveTransferListModel) {
        fragment.viewModel.toggleSelection(videoModel)
    }
}
