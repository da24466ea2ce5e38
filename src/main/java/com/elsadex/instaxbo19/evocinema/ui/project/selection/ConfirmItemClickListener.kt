/*
 * On click, passes whatever item the ref holds at that moment to onSelected, then dismisses the
 * dialog, so later writes to the ref are seen.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import android.app.Dialog
import android.view.View
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import kotlin.jvm.internal.Ref

class ConfirmItemClickListener(
    private val onSelected: (ECGalleryItem) -> Unit,
    private val itemRef: Ref.ObjectRef<ECGalleryItem>,
    private val dialog: Dialog,
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        onSelected(itemRef.element)
        dialog.dismiss()
    }
}
