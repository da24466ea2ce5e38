package com.elsadex.instaxbo19.evocinema.ui.videoPrint.components

/**
 * A component placed on a print template that can show or hide its selection border.
 */
abstract class BaseComponent {
    abstract fun showBorder()
    abstract fun hideBorder()
}
