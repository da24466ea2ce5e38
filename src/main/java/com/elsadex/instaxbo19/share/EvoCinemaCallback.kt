/*
 * Wraps the picked evo cinema result and the bo26 flag in a new SharedFileInfo stored on
 * ShareActivity, then opens the splash screen.
 */
package com.elsadex.instaxbo19.share

import com.elsadex.instaxbo19.evocinema.data.model.EvoCinemaInfo
import com.elsadex.instaxbo19.evocinema.data.model.SharedFileInfo

class EvoCinemaCallback(val fromBO26: Boolean, val activity: ShareActivity) :
    (EvoCinemaInfo) -> Unit {
    override fun invoke(evoFileUri: EvoCinemaInfo) {
        ShareActivity.sharedFileInfo = SharedFileInfo(evoCinemaInfo = evoFileUri, isFromBO26 = fromBO26)
        activity.gotoSplash()
    }
}
