/*
 * Passes the initial clip list to the listener to enter rearrange mode; nothing happens while no
 * listener is set.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel

class ReArrangeAction (
    private val fragment: MovieTimelineBottomFragment,
) : (ArrayList<ECVideoEditModel>) -> Unit {
    override fun invoke(initialVideoList: ArrayList<ECVideoEditModel>) {
        fragment.listener?.enterToReArrangeMode(initialVideoList)
    }
}
