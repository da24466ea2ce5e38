package com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager

import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditCommand
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditOperation

/**
 * Used to rearrange the updated order of Gallery items.
 *
 * @property oldOrder old list of items before updating the positions in Gallery
 *           newOrder updated positions of Gallery items after re-arranging order of elements
 */
class MovieRearrangeCommand(private val oldOrder:ArrayList<ECVideoEditModel>,private val newOrder:ArrayList<ECVideoEditModel>) : VideoEditCommand {
    /**
     * The whole list is handed over in both directions, so undo restores the complete earlier
     * order rather than reversing one move.
     */
    override fun execute(videoEditor: VideoEditOperation) {
        videoEditor.onOrderChanged(newOrder)
    }

    override fun undo(videoEditor: VideoEditOperation) {
        videoEditor.onOrderChanged(oldOrder)
    }
}
