/*
 * Routes a nullable Uri result: a non-null Uri goes to onSuccess, while null calls onFailure.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.net.Uri

class UriResultDispatcher(
    private val onSuccess: (Uri) -> Unit,
    private val onFailure: () -> Unit
) : (Uri?) -> Unit {
    override fun invoke(result: Uri?) {
        if (result != null) {
            onSuccess(result)
        } else {
            onFailure()
        }
    }
}
