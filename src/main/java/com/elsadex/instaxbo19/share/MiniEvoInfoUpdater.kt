/*
 * Adds the mini evo result to the existing shared info, if any, then opens the splash screen.
 */
package com.elsadex.instaxbo19.share

import com.elsadex.instaxbo19.evocinema.data.model.MiniEvoInfo

class MiniEvoInfoUpdater(val activity: ShareActivity) : (MiniEvoInfo) -> Unit {
    override fun invoke(evoFileUri: MiniEvoInfo) {
        ShareActivity.sharedFileInfo?.miniEvoInfo = evoFileUri
        activity.gotoSplash()
    }
}
