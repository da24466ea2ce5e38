/*
 * Handler whose invocation does nothing; using it leaves all state unchanged.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

object ReprintImageDismissAction : () -> Unit {
    override fun invoke() {

    }
}
