/*
 * Suspendable call that only dismisses the activity's loader; used when auto filtering gives no
 * file.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

internal class DismissLoaderCoroutine(private val activity: ECBackgroundVideoEditActivity) {
    suspend operator fun invoke() {
        activity.dismissLoader()
    }
}
