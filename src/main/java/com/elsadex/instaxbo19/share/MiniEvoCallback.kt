/*
 * Wraps the prepared mini evo result and the bo26 flag in a new SharedFileInfo stored on
 * ShareActivity, then opens the splash screen.
 */
package com.elsadex.instaxbo19.share

import com.elsadex.instaxbo19.evocinema.data.model.MiniEvoInfo
import com.elsadex.instaxbo19.evocinema.data.model.SharedFileInfo

class MiniEvoCallback(val fromBO26: Boolean, val activity: ShareActivity) : (MiniEvoInfo) -> Unit {
    override fun invoke(evoFileUri: MiniEvoInfo) {
        ShareActivity.sharedFileInfo = SharedFileInfo(miniEvoInfo = evoFileUri, isFromBO26 = fromBO26)
        activity.gotoSplash()
    }
}
