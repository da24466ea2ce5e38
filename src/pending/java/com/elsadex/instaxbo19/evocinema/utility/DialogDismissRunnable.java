/*
 * Dismisses a stored Dialog through one of four helpers, chosen by the action code: ECDialogUtil,
 * UiDialogHelper, EditScreenDialogHelper or SettingsDialogHelper. Each helper receives the same
 * dialog.
 */
package com.elsadex.instaxbo19.evocinema.utility;

import android.app.Dialog;

import com.elsadex.instaxbo19.ui.UiDialogHelper;
import com.elsadex.instaxbo19.ui.editscreen.EditScreenDialogHelper;
import com.elsadex.instaxbo19.ui.settings.SettingsDialogHelper;

public final class DialogDismissRunnable implements Runnable {
    // Selects which screen's dismiss handler run() invokes.
    public final int action;
    public final Dialog dialog;

    public DialogDismissRunnable(Dialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int i = this.action;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                ECDialogUtil.dismissIfShowing$lambda$0(dialog);
                return;
            case 1:
                UiDialogHelper.dismissDialog$lambda$1(dialog);
                return;
            case 2:
                EditScreenDialogHelper.dismissDialog$lambda$1(dialog);
                return;
            // Code 3, and every code outside 0 to 2, uses the settings helper.
            default:
                SettingsDialogHelper.dismissDialog$lambda$1(dialog);
                return;
        }
    }
}
