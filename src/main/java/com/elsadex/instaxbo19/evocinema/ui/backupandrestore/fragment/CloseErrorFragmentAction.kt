/*
 * Click handler that ignores the tapped view and asks the held error fragment to close.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

import android.view.View

class CloseErrorFragmentAction(
    private val fragment: ECBackupErrorFragment,
) : Function1<@ParameterName(name = "it") View, Unit> {
    override fun invoke(it: View) {
        fragment.closeFragment()
    }
}
