/*
 * Opens the remote shoot screen from the given top screen activity each time this callback runs.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootActivity

/**
 * start the remote shoot screen
 */
class RemoteShootLaunchAction(private val activity: ECTopScreenActivity) : () -> Unit {
    override fun invoke() {
        ECRemoteShootActivity.start(activity)
    }
}
