/*
 * Fills the evo cinema fields of the SharedFileInfo that ShareActivity has already created, then
 * processes the same shared uri again as mini evo input, whose updater opens the splash screen.
 */
package com.elsadex.instaxbo19.share

import android.net.Uri
import com.elsadex.instaxbo19.evocinema.data.model.EvoCinemaInfo

class EvoCinemaToMiniEvoCallback(
    val fromBO26: Boolean,
    val activity: ShareActivity,
    val uri: Uri
) :
    (EvoCinemaInfo) -> Unit {
    override fun invoke(cinemaFileUri: EvoCinemaInfo) {
        ShareActivity.sharedFileInfo?.evoCinemaInfo = cinemaFileUri
        ShareActivity.sharedFileInfo?.isFromBO26 = fromBO26

        activity.handleMiniEvoFileInfo(uri, callback = MiniEvoInfoUpdater(activity))
    }

}
