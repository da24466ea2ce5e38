/*
 * Keeps one saved edit snapshot in a ViewModel, so it lasts as long as that ViewModel; reset
 * clears it to null.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel

import androidx.lifecycle.ViewModel

class BgEditHelper: ViewModel() {
    private var editSaveObject: BGEditSaveObject? = null
    fun saveEditValue(value: BGEditSaveObject){
        editSaveObject = value
    }
    val savedValue get() = editSaveObject

    fun resetEditValue(){
        editSaveObject = null
    }



}
