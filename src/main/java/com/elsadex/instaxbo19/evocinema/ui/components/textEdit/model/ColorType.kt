/*
 * Plain enum of three color kinds; TEColorListModel defaults to NORMAL_COLOR.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model

enum class ColorType {
    COLOR_WHEEL,
    COLOR_PICKER,
    NORMAL_COLOR
}
