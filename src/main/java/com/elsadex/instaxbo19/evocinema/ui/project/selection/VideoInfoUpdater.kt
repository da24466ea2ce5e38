/*
 * Replaces the item in the ref with a copy holding the new video info, then calls onComplete, so
 * code reading the same ref afterwards sees the updated item.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import kotlin.jvm.internal.Ref

class VideoInfoUpdater(
    private val itemRef: Ref.ObjectRef<ECGalleryItem>,
    private val onComplete: () -> Unit,
) :
    (List<ECVideoInfo>) -> Unit {
    override fun invoke(modItem: List<ECVideoInfo>) {
        itemRef.element =
            itemRef.element.copy(
                videoInfo = modItem,
            )
        onComplete()
    }
}
