/*
 * Holds preview-screen state that survives configuration changes: the chosen aspect ratio as a
 * StateFlow, and the loading flag, editor action and first-time flag as LiveData. Only the setters
 * below change these values; observers get read-only views.
 */
package com.elsadex.backgroundeditor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.datamodel.enumclass.BackgroundEditorAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Preview-related ViewModel to retain States during configuration changes
class PreviewSaveToGalleryViewModel : ViewModel() {

    private val _selectedRatio = MutableStateFlow(AspectRatio.RATIO_1_1)
    val selectedRatio: StateFlow<AspectRatio> = _selectedRatio.asStateFlow()

    /**
     * Gives a direct read of the current ratio without collecting the flow.
     */
    fun getSelectedRatioValue() = _selectedRatio.value

    /**
     * Starts true; setValue on these LiveData fields must run on the main thread.
     */
    private val _isLoadingCompleted = MutableLiveData(true)
    val isLoadingCompleted: LiveData<Boolean> = _isLoadingCompleted

    private val _backgroundEditorAction = MutableLiveData(BackgroundEditorAction.DOWNLOAD)
    val backgroundEditorAction: LiveData<BackgroundEditorAction> = _backgroundEditorAction

    private val _isFirstTime = MutableLiveData(true)
    val isFirstTime: LiveData<Boolean> = _isFirstTime

    fun setLoadingCompleted(isCompleted: Boolean) {
        _isLoadingCompleted.value = isCompleted
    }

    fun setSelectedRatio(choice: AspectRatio) {
        // A StateFlow does not emit again when it is set to a ratio equal to the current one.
        _selectedRatio.value = choice
    }

    fun setBackgroundEditorAction(action: BackgroundEditorAction) {
        _backgroundEditorAction.value = action
    }

    fun setFirstTime(isFirstTime: Boolean) {
        _isFirstTime.value = isFirstTime
    }

}
