/*
 * Edit command that execute applies and undo reverses on a VideoEditOperation.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.callbacks

interface VideoEditCommand {
    fun execute(videoEditor: VideoEditOperation)
    fun undo(videoEditor: VideoEditOperation)
}
