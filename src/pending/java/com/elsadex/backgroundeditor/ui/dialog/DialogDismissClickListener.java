/*
 * Passes the stored dialog, the callback and the clicked view to
 * DialogManager.onPreviewCloseClick. The close behavior therefore lives in that one static method.
 */
package com.elsadex.backgroundeditor.ui.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final Function0<Unit> callback;
    public final Dialog dialog;

    public DialogDismissClickListener(Function0<Unit> callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * The view passed here goes to the handler together with the dialog captured at construction.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogManager.onPreviewCloseClick(this.dialog, this.callback, view);
    }
}
