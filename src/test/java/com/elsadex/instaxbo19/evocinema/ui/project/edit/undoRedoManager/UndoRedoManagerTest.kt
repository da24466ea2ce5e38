/*
 * Runs UndoRedoManager against a stub editor that records only the reported clip order and the two
 * button states, so each assertion checks the callbacks made by the preceding executeCommand, undo
 * or redo call. The calls must stay in this order (execute, undo, redo, then undo followed by a
 * new command) because each check depends on the stacks the previous call left.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.undoRedoManager

import android.graphics.Bitmap
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks.VideoEditOperation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Movie editor: a rearrangement is undone and redone through the editor's undo/redo stacks. */
class UndoRedoManagerTest {

    /**
     * Every callback except onOrderChanged and the two button updates does nothing, so the test
     * sees only what a rearrange command reports.
     */
    private class Editor : VideoEditOperation {
        var order: List<String?> = emptyList()
        var undoActive = false
        var redoActive = false
        override fun onVideoTrimmed(video: HashMap<Int, ECVideoEditModel>) {}
        override fun onVideoDeleted(removedVideos: Pair<Int, ECVideoEditModel>) {}
        override fun onDeletedVideoAdded(removedVideos: Pair<Int, ECVideoEditModel>) {}
        override fun updateRedoButton(active: Boolean) { redoActive = active }
        override fun updateUndoButton(active: Boolean) { undoActive = active }
        override fun onVideoListUpdate(videos: ArrayList<ECVideoEditModel>, index: Int) {}
        override fun onOpeningEndingUpdated(newCut: ECVideoEditModel, newImage: Bitmap?) {}
        /**
         * Keeps only the paths, so assertions compare plain strings rather than model instances.
         */
        override fun onOrderChanged(order: ArrayList<ECVideoEditModel>) { this.order = order.map { it.videoPath } }
        override fun onVideoRemoved(videos: ArrayList<ECVideoEditModel>, index: Int) {}
        override fun onThumbnailUpdate(thumbnail: Bitmap?) {}
    }

    @Test
    fun rearrangeIsUndoneAndRedoneAndANewEditDropsTheRedoHistory() {
        val a = ECVideoEditModel(videoPath = "a.mp4")
        val b = ECVideoEditModel(videoPath = "b.mp4")
        val editor = Editor()
        val manager = UndoRedoManager(editor)

        // MovieRearrangeCommand takes the old order first and the new order second: executing
        // reports [b, a], and undoing reports [a, b].
        manager.executeCommand(MovieRearrangeCommand(arrayListOf(a, b), arrayListOf(b, a)))
        assertEquals(listOf("b.mp4", "a.mp4"), editor.order)
        assertTrue(editor.undoActive)
        assertFalse(editor.redoActive)

        // With its only command undone, the undo stack is empty, so undo turns off and redo turns
        // on.
        manager.undo()
        assertEquals(listOf("a.mp4", "b.mp4"), editor.order)
        assertFalse(editor.undoActive)
        assertTrue(editor.redoActive)

        manager.redo()
        assertEquals(listOf("b.mp4", "a.mp4"), editor.order)
        assertTrue(editor.undoActive)
        assertFalse(editor.redoActive)

        // A command executed after an undo clears the redo history, even when its new order equals
        // the current one. canRedo is read from the manager because this command's callbacks are
        // not checked.
        manager.undo()
        manager.executeCommand(MovieRearrangeCommand(arrayListOf(a, b), arrayListOf(a, b)))
        assertFalse(manager.canRedo())
    }
}
