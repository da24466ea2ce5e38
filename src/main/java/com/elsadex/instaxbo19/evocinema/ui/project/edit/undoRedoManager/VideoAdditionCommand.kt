package com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager

import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditCommand
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditOperation

/**
 * Used to add new Item into Gallery.
 *
 * @property addedVideos list of newly added items in Gallery.
 *           position     position of element to be added in Gallery.
 */
class VideoAdditionCommand(private val addedVideos:ArrayList<ECVideoEditModel>,private val position:Int) : VideoEditCommand {
    override fun execute(videoEditor: VideoEditOperation) {
        videoEditor.onVideoListUpdate(addedVideos,position)
    }

    /**
     * position is the insertion index given to both callbacks. Undo removes the same list from
     * that index.
     */
    override fun undo(videoEditor: VideoEditOperation) {
        videoEditor.onVideoRemoved(addedVideos,position)
    }
}
