/*
 * Holds state shared across the direct-print screen: an optional text editor, which stays null
 * until something sets it, and the print mode, which defaults to DIRECT_PRINT.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import androidx.lifecycle.ViewModel
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditor
import com.elsadex.instaxbo19.util.ECPrintModes

class ECDirectPrintViewModel: ViewModel() {
    var textEditor: TextEditor? = null
    var printMode: ECPrintModes = ECPrintModes.DIRECT_PRINT
}
