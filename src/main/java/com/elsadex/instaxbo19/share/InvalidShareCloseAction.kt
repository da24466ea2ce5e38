package com.elsadex.instaxbo19.share

/**
 * OK on the invalid-video dialog: nothing was taken from the share, so its task is closed.
 */
class InvalidShareCloseAction(private val activity: ShareActivity) : () -> Unit {
    override fun invoke() {
        activity.finishAndRemoveTask()
    }
}
