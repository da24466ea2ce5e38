/*
 * Sends each dialog button click to DialogManager's positive or negative handler, chosen by
 * buttonType, which is fixed at construction. The callback, the dialog and the clicked index are
 * passed on unchanged.
 */
package com.elsadex.backgroundeditor.ui.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    // 0 selects the positive handler, anything else the negative one
    public final int buttonType;

    public final Function0<Unit> callback;

    /**
     * The callback comes first and the button type second.
     */
    public DialogOptionClickListener(Function0<Unit> callback, int i) {
        this.buttonType = i;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.buttonType;
        Function0<Unit> callback = this.callback;
        if (type != 0) {
            DialogManager.onNegativeButtonClick(callback, dialogInterface, i);
        } else {
            DialogManager.onPositiveButtonClick(callback, dialogInterface, i);
        }
    }
}
