package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

/**
 * The Lambda function resetting the transfer button of [ECRemoteShootActivity.bottomSheetFragment]
 */
class TransferButtonResetLambda(val activity: ECRemoteShootActivity) : () -> Unit {
    /**
     * Does nothing when no bottom sheet fragment is attached.
     */
    override fun invoke() {
        activity.bottomSheetFragment?.resetTransferButton()
    }
}
