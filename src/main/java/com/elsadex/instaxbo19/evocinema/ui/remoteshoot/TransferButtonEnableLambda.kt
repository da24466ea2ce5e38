package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

/**
 * The Lambda function enabling the transfer button of [ECRemoteShootActivity.bottomSheetFragment]
 */
class TransferButtonEnableLambda(val activity: ECRemoteShootActivity) : () -> Unit {
    /**
     * Does nothing when no bottom sheet fragment is attached.
     */
    override fun invoke() {
        activity.bottomSheetFragment?.toggleTransferButton(isEnabled = true)
    }
}
