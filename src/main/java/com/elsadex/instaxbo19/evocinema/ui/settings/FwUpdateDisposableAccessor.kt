/*
 * Exposes the settings screen's firmware update disposable as a property, reading and writing that
 * activity's field directly.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import io.reactivex.disposables.Disposable

class FwUpdateDisposableAccessor(private val activity: ECSettingsScreenActivity) {
    var value: Disposable?
        get() = activity.fwUpdateDisposable
        set(value) {
            activity.fwUpdateDisposable = value
        }
}
