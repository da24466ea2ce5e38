/*
 * Runs a filter over the original image on an IO coroutine bound to the activity lifecycle and
 * shows the result. The filter built from the named JSON goes to the shared filter helper along
 * with the original URI. The saved path is reoriented and blurred and decoded into the current
 * bitmap, then handed to the image view on the main thread.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.lifecycleScope

import com.elsadex.i2wrapper.classes.AIPWII_EnhanceParamExtend
import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ECBackgroundVideoEditActivity.applyFilterJob(imageFileName: String): Job = lifecycleScope.launch(Dispatchers.IO) {
    val fc = createFilterObjectFromJson(imageFileName)

    originalImageUri?.let {
        val saveLoca = I2FiltersHelper.shared.applyFilter(
            this@applyFilterJob,
            it, fc, true, AIPWII_EnhanceParamExtend()
        )
        // When no saved path comes back, only the loader is closed.
        if (saveLoca == null) {
            withContext(Dispatchers.Main) {
                dismissLoader()
            }
            return@launch
        }

        var selectedUri = Uri.fromFile(File(saveLoca.toString()))
        selectedUri = applyExifOrientationAndBlur(selectedUri)
        currentBitmap = BitmapFactory.decodeFile(saveLoca.toString())

        selectedUri?.let {
            withContext(Dispatchers.Main) {
                customImageView.changeImageUri(it)
                dismissLoader()
            }
        }
    }
}
