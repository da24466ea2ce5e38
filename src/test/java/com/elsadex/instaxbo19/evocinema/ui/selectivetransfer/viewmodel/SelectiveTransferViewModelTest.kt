package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.viewmodel

import android.app.Application
import android.graphics.Bitmap
import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Selective transfer sheet: the list fetched from the camera keeps its pre-selected videos,
// tapping a video toggles its group in and out of the transfer set, and the transfer button
// follows the set; "deselect all" empties it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectiveTransferViewModelTest {

    private fun video(group: Int, selected: Boolean = false) = SelectiveTransferListModel(
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), group, transferred = false, isSelected = selected
    )

    @Test
    fun tappingVideosBuildsTheTransferSetAndButtonState() {
        val viewModel = SelectiveTransferViewModel()
        val first = video(1)
        val second = video(2, selected = true)
        viewModel.updateAllTemplateList(listOf(first, second))
        assertEquals(setOf(second), viewModel.selectedList.toSet())

        viewModel.toggleSelection(first)
        assertTrue(first.isSelected)
        assertEquals(2, viewModel.selectedList.size)
        assertEquals(true, viewModel.isButtonEnabled.value)

        viewModel.toggleSelection(first)
        assertFalse(first.isSelected)
        assertEquals(listOf(2), viewModel.selectedList.map { it.groupId })

        viewModel.deselectAll()
        assertTrue(viewModel.selectedList.isEmpty())
        assertFalse(second.isSelected)
        assertEquals(false, viewModel.isButtonEnabled.value)
    }
}
