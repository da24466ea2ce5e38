/*
 * Process-wide holder for the package name ApplicationSelectorReceiver writes; it is null until
 * first written.
 */
package com.elsadex.instaxbo19.evocinema.ui.broadCastReceiver

class SharedAppInfo {
    companion object {
        var photoSharedViaAppName: String? = null
    }
}
