/*
 * Callbacks that report edit results: trimmed clips as an index-to-model map, deleted or restored
 * clips as index-model pairs, and whole-list updates with an index. They also carry the new clip
 * order, opening or ending cuts with an optional bitmap, thumbnail changes, and on/off states for
 * the undo and redo buttons.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks

import android.graphics.Bitmap

import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel

interface VideoEditOperation {
    fun onVideoTrimmed(video: HashMap<Int, ECVideoEditModel>)
    fun onVideoDeleted(removedVideos: Pair<Int, ECVideoEditModel>)
    fun onDeletedVideoAdded(removedVideos: Pair<Int, ECVideoEditModel>)
    fun updateRedoButton(active: Boolean)
    fun updateUndoButton(active: Boolean)
    fun onVideoListUpdate(videos: ArrayList<ECVideoEditModel>, index: Int)
    fun onOpeningEndingUpdated(newCut: ECVideoEditModel, newImage: Bitmap?)
    fun onOrderChanged(order: ArrayList<ECVideoEditModel>)
    fun onVideoRemoved(videos: ArrayList<ECVideoEditModel>, index: Int)
    fun onThumbnailUpdate(thumbnail: Bitmap?)
}
