package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

/** Which colour of the active text box the colour picker sets (written from TextEditor's use). */
enum class ColorTarget {
    TEXT_COLOR,
    BACKGROUND_COLOR
}
