/*
 * Stateless get/set wrapper over the settings activity's fwUpdateDisposable field; every read and
 * write goes straight to that activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import io.reactivex.disposables.Disposable

class FwUpdateDisposableProperty(private val receiver: ECSettingsScreenActivity) {
    fun getValue(): Disposable?
    {
        return receiver.fwUpdateDisposable
    }

    fun setValue(disposable: Disposable?)
    {
        receiver.fwUpdateDisposable = disposable}
    }
