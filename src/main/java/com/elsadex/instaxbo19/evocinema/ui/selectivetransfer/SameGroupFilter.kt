/*
 * Tests whether a model has the same groupId as the model captured at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel

/**
 * Being a function type, an instance can be passed straight to filter and similar calls.
 */
class SameGroupFilter(val selectedModel: SelectiveTransferListModel): (SelectiveTransferListModel)->Boolean {
    override fun invoke(model: SelectiveTransferListModel): Boolean {
        return model.groupId == selectedModel.groupId
    }
}
