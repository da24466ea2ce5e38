/*
 * Holds the template list and the user's selection, and exposes the list and the confirm button's
 * state as LiveData. toggleSelection and deselectAll flip isSelected flags, republish the list and
 * then recompute the button state from selectedList. The fetch flag is a plain field.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.viewmodel

import android.util.ArraySet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel

class SelectiveTransferViewModel : ViewModel()
{
    private val _allTemplateList = MutableLiveData<ArrayList<SelectiveTransferListModel>>()
    val allTemplateList:LiveData<ArrayList<SelectiveTransferListModel>> = _allTemplateList


    private val _isButtonEnabled = MutableLiveData<Boolean>()
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled

    /**
     * This is not LiveData, so changing it notifies no one; callers must read it through
     * getFetchCompleteStatus.
     */
    private var isFetchCompleted = false

    fun setFetchCompleteStatus(isCompleted: Boolean) {
        isFetchCompleted = isCompleted
    }

    fun getFetchCompleteStatus(): Boolean {
        return isFetchCompleted
    }

    var selectedList:ArraySet<SelectiveTransferListModel> = ArraySet()



    /**
     * The button is enabled exactly when selectedList holds at least one item; the public overload
     * below can set any value instead.
     */
    private fun updateButtonState() {
        _isButtonEnabled.value = selectedList.isNotEmpty()
    }
    fun updateButtonState(bool:Boolean) {
       _isButtonEnabled.value = bool
    }

    fun deselectAll() {
        selectedList.clear()
        allTemplateList.value?.forEach { it.isSelected = false }
        // Every flag was just cleared, so the filter in updateAllTemplateList adds nothing back to
        // selectedList.
        updateAllTemplateList(allTemplateList.value?: emptyList())
        updateButtonState()
    }

    fun toggleSelection(videoModel: SelectiveTransferListModel) {
        val isSelected = videoModel.isSelected
        val newSelectedState = !isSelected

        // Update the selected state of the first item in the same group
        val updatedList = ArrayList(_allTemplateList.value ?: ArrayList())
        // This flips the flag on the first item that shares videoModel's groupId; with no match,
        // only the fresh copy is republished.
        val group = updatedList.find { it.groupId == videoModel.groupId }
        group?.isSelected = newSelectedState
        _allTemplateList.value = updatedList // Notify observers of the change

        // Update the selectedList
        if (!isSelected) {
            // Add the item to the selectedList if it wasn't already
            selectedList.add(videoModel)
        } else {
            // Remove the group from the selectedList if it was selected
            selectedList.removeIf { it.groupId == videoModel.groupId }
        }
        updateButtonState()
    }

    fun updateAllTemplateList(templates:List<SelectiveTransferListModel>){
        // This only adds: items already in selectedList stay even if they are absent from
        // templates.
        selectedList.addAll(templates.filter { it.isSelected })
        _allTemplateList.value = ArrayList(templates)
    }
}
