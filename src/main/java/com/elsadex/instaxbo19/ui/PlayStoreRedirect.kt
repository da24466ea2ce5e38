/*
 * Click handler that ignores the button index, starts Helper.playStoreIntent, then finishes the
 * calling activity.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.instaxbo19.util.Helper

class PlayStoreRedirect(private val activity: BaseActivity) : (Int) -> Unit {
    override fun invoke(which: Int) {
        val playStoreIntent = Helper.playStoreIntent
        activity.startActivity(playStoreIntent)
        activity.finish()
    }
}
