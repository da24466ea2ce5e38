/*
 * loadGalleryItems runs the loading task on the IO dispatcher within viewModelScope, so it stops
 * when the view model is cleared; the task receives this view model, including its getGalleryItems
 * holder.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ECVideoSelectionViewModel : ViewModel() {

    var getGalleryItems = MutableLiveData<ArrayList<ECGalleryItem>>()

    fun loadGalleryItems() {
        viewModelScope.launch(Dispatchers.IO) {
            LoadGalleryItemsTask(this@ECVideoSelectionViewModel).load()
        }
    }

}
