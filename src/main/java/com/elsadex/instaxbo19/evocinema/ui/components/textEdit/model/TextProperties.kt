/*
 * Holds the editable state of one text overlay as a single Parcelable value: its text, colors,
 * font, alignment, shadow, rotation, size and position.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading from the constructor properties, so every
 * field listed here survives a round trip. The nullable size and position fields stay null until
 * something assigns them.
 */
@Parcelize
data class TextProperties(
    var viewId: Int = 0,
    var alignmentH: Int = 1,
    var alignmentV: Int = 16,
    var hasShadow: Boolean = false,
    var textColorListIndex: Int = 0,
    var textBGColorListIndex: Int = 0,
    var textColorSource: ColorSource = ColorSource.COLOR_LIST,
    var textBGColorSource: ColorSource = ColorSource.COLOR_LIST,
    var fontIndex: Int = 0,
    var textHue: Float = 0f,
    var textSaturation: Float = 0f,
    var backgroundHue: Float = 0f,
    var backgroundSaturation: Float = 0f,
    var textValue: String = "",
    var textColor: Int = Color.BLACK,
    var backgroundColor: Int = 1,
    // Font resource id
    var typeface: Int = 2131296257,
    var rotaion: Float = 0f,
    var width: Int? = null,
    var height: Int? = null,
    var initialWidth: Int? = null,
    var initialHeight: Int? = null,
    var xPosition: Float? = null,
    var yPosition: Float? = null,
) : Parcelable
