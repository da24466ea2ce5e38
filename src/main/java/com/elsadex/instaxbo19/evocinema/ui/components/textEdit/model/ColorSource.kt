/*
 * Parcelable enum of three color-source constants, so a value can travel inside a Bundle.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ColorSource : Parcelable{
    COLOR_LIST,
    HSBA_COLOR,
    IMAGE_DROPPER
}
