/*
 * Callback that dismisses the selective transfer fragment each time it is invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

class DismissFragmentAction(private val fragment: SelectiveTransferFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
