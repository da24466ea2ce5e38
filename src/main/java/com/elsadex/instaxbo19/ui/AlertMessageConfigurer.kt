/*
 * Configures an alert dialog builder with the app name as title, the given message, and a positive
 * button handled by SilentIntListener.
 */
package com.elsadex.instaxbo19.ui

import androidx.appcompat.app.AlertDialog
import com.elsadex.instaxbo19.R

internal class AlertMessageConfigurer constructor(
    private val message: String,
    private val fragment: BaseFragment,
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(dialog: AlertDialog.Builder) {
        dialog.setTitle(R.string.app_name)
        dialog.setMessage(message)
        fragment.apply { dialog.positiveButton(handleClick = SilentIntListener) }
    }
}
