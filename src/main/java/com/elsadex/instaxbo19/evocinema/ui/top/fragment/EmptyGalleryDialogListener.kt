/*
 * A single shared no-argument callback whose call does nothing and returns Unit.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

object EmptyGalleryDialogListener : Function0<Unit> {
    override fun invoke() = Unit
}
