/*
 * Records an opening or ending cut change as a reversible command: execute pushes the new cut and
 * image to the editor, and undo pushes the previous pair back.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager

import android.graphics.Bitmap
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditCommand
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditOperation

/**
 * Either image may be null; it is handed to the editor as is.
 */
class CreditOperationCommand(
    private val prevCut: ECVideoEditModel,
    private val preImage: Bitmap?, private val newCut: ECVideoEditModel,
    private val newImage: Bitmap?
) : VideoEditCommand {
    override fun execute(videoEditor: VideoEditOperation) {
        videoEditor.onOpeningEndingUpdated(newCut, newImage)
    }

    override fun undo(videoEditor: VideoEditOperation) {
        videoEditor.onOpeningEndingUpdated(prevCut, preImage)
    }
}
