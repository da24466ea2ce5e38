/*
 * On click, hands the item currently in the ref to onSelected and then dismisses the dialog, the
 * same steps as the confirm listener.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import android.app.Dialog
import android.view.View
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import kotlin.jvm.internal.Ref

class DismissItemClickListener(
    private val onSelected: (ECGalleryItem) -> Unit,
    private val itemRef: Ref.ObjectRef<ECGalleryItem>,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(it: View) {
        onSelected(itemRef.element)
        dialog.dismiss()
    }

}
