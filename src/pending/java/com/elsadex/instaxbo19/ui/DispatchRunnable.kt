package com.elsadex.instaxbo19.ui

import kotlin.jvm.internal.Ref

/**
 * Runnable that dispatches to one of the BaseActivity handlers selected by [kind].
 */
class DispatchRunnable(private val kind: Int, private val ref: Ref.ObjectRef<*>) : Runnable {
    override fun run() {
        // Kinds 0 and 1 pick their handlers; any other value goes to showGuidanceDialogUnchecked.
        when (kind) {
            0 -> BaseActivity.showGuidanceDialogIfPresent(ref)
            1 -> BaseActivity.showGuidanceDialog(ref)
            else -> BaseActivity.showGuidanceDialogUnchecked(ref)
        }
    }
}
