/*
 * Shows a no-internet error dialog when given true and the activity has a context; false, or a
 * missing context, does nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.ApiErrorCodes

internal class NoInternetDialogHandler(
    private val activity: ECBaseActivity
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        if (b) {
            activity.context?.let { ctx ->
                val title = ctx.getString(R.string.txtSorry)
                val base = ctx.getString(R.string.txtCheckInternetConnection)
                val code = ApiErrorCodes.APP_NO_INTERNET_ERROR
                // The message is the localized text followed directly by the error code's value in
                // parentheses, with no space between them.
                val message = "$base(${code.value})"
                activity.showErrorDialog(title, message)
            }
        }
    }
}
