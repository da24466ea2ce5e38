/*
 * Holds a Typeface plus mutable selection state and a font number defaulting to 1.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model

import android.graphics.Typeface

data class FontSelectModel(
    val typeface: Typeface,
    val isShadow: Boolean = false,
    var isSelected: Boolean = false,
    var font: Int = 1
)
