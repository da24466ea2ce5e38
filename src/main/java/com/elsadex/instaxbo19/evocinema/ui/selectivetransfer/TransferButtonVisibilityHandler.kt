package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

/**
 * Ignores the observed value, null included, and asks the fragment to recompute its transfer
 * button visibility.
 */
class TransferButtonVisibilityHandler(private val fragment: SelectiveTransferFragment) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        fragment.updateTransferButtonVisibility()
    }
}
