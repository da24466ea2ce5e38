package com.elsadex.datamodel.enumclass

import java.io.Serializable

/**
 * Defines what kind of action is performed by the Background tool editor.
 */
enum class BackgroundEditorAction : Serializable {
    /** Download action */
    DOWNLOAD,

    /** Share action */
    SHARE,

    /** Print action */
    PRINT
}
