/*
 * Records a trim that may also delete one video, as a reversible command. Execute removes the
 * optional video first and then applies the trimmed map. Undo mirrors that order: it restores the
 * video first and then reapplies the untrimmed map. With no removed video, only the map is
 * swapped.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager

import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditCommand
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditOperation
import kotlin.Pair

class MovieTrimOperationCommand(
    private val defaultVideo: HashMap<Int, ECVideoEditModel>,
    private val updatedVideoObject: HashMap<Int, ECVideoEditModel>,
    private val removedVideos: Pair<Int, ECVideoEditModel>?
) : VideoEditCommand {
    override fun execute(videoEditor: VideoEditOperation) {
        removedVideos?.let {
            videoEditor.onVideoDeleted(it)
        }
        videoEditor.onVideoTrimmed(updatedVideoObject)
    }

    override fun undo(videoEditor: VideoEditOperation) {
        removedVideos?.let {
            videoEditor.onDeletedVideoAdded(removedVideos)
        }
        videoEditor.onVideoTrimmed(defaultVideo)
    }

}
