/*
 * Keeps edit history as two stacks of commands applied to one editor. A new command, whether run
 * or only recorded, goes on the undo stack and empties the redo stack, so redo replays only
 * commands undone since the last new edit. Undo and redo run the top command's undo or execute,
 * then move it to the other stack, and tell the editor which buttons to enable.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager

import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditCommand
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditOperation
import java.util.Stack

/**
 * Used to add changes made in Editor into an undo stack while re-adding it into redo stack
 * so that these changes with proper states can be restored efficiently.
 *
 * @property videoEditor to handle the callbacks.
 */

class UndoRedoManager(private val videoEditor: VideoEditOperation) {
    private val undoStack = Stack<VideoEditCommand>()
    private val redoStack = Stack<VideoEditCommand>()

    fun canRedo() = redoStack.isNotEmpty()

    fun canUndo() = undoStack.isNotEmpty()

    /**
     * Scans only the undo stack, so an addition that has been undone no longer counts.
     */
    fun checkIfNewVideoAdded(): Boolean {
        for (command in undoStack) {
            if (command is VideoAdditionCommand) {
                return true
            }
        }
        return false
    }

    fun clearHistory() {
        undoStack.clear()
        redoStack.clear()
    }

    fun executeCommand(command: VideoEditCommand) {
        command.execute(videoEditor)
        undoStack.push(command)
        redoStack.clear()
        videoEditor.updateUndoButton(true)
        videoEditor.updateRedoButton(false)
    }

    /**
     * Records the command without running it, so its change must already be in effect on the
     * editor; otherwise a later undo reverts a state that was never reached.
     */
    fun pushWithoutExecute(command: VideoEditCommand) {
        undoStack.push(command)
        redoStack.clear()
        videoEditor.updateUndoButton(true)
        videoEditor.updateRedoButton(false)
    }

    fun redo() {
        if (canRedo()) {
            val command = redoStack.pop()
            command.execute(videoEditor)
            undoStack.push(command)
            if (redoStack.size == 0)
                videoEditor.updateRedoButton(false)
            videoEditor.updateUndoButton(true)
        }
    }

    fun undo() {
        if (canUndo()) {
            val command = undoStack.pop()
            command.undo(videoEditor)
            redoStack.push(command)
            if (undoStack.size == 0)
                videoEditor.updateUndoButton(false)
            videoEditor.updateRedoButton(true)
        }
    }

}
