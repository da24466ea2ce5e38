/*
 * Holds one snapshot of the background edit settings: matrix, integer adjustment values, live
 * filter type and an optional filter-parameter JSON path.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel

import android.graphics.Matrix
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil

data class BGEditSaveObject (
    var imageMatrix: Matrix? = null,
    var scale: Int,
    var rotation: Int,
    var brightness: Int,
    var saturation: Int,
    var contrast: Int,
    var blur: Int,

    var filterType: ECImageUtil.LiveFilters,
    var filterParamsJsonPath: String?
)
