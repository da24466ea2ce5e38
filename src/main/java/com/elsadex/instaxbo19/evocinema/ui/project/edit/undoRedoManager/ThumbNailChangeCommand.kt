/*
 * Swaps the project thumbnail as a reversible command, keeping both bitmaps so execute shows the
 * new one and undo restores the old one through onThumbnailUpdate.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager

import android.graphics.Bitmap
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditCommand
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditOperation

class ThumbNailChangeCommand(
    private val oldThumbnail: Bitmap,
    private val newThumbnail: Bitmap
) :
    VideoEditCommand {
    override fun execute(videoEditor: VideoEditOperation) {
        videoEditor.onThumbnailUpdate(newThumbnail)
    }

    override fun undo(videoEditor: VideoEditOperation) {
        videoEditor.onThumbnailUpdate(oldThumbnail)
    }
}
