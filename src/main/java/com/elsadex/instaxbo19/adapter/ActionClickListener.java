/*
 * Routes a view click to one of several static handlers in dialog, thumbnail and settings classes,
 * picked by an integer code fixed at construction. Target and argument are stored untyped and cast
 * only when the click happens, so one class can serve handlers with different parameter types.
 */
package com.elsadex.instaxbo19.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity;
import com.elsadex.instaxbo19.databinding.ActivityEcThumbnailSelectionBinding;
import com.elsadex.instaxbo19.databinding.EcDialogChangeDownloadSettingsBinding;
import com.elsadex.instaxbo19.databinding.EcDialogChangePasswordBinding;
import com.elsadex.instaxbo19.dialog.DialogHelper;
import com.elsadex.instaxbo19.dialog.PrintDialogCallback;
import com.elsadex.instaxbo19.dialog.PrintGalleryDialogCallback;
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ThumbnailsLoadedAction;
import com.elsadex.instaxbo19.evocinema.ui.settings.dialog.SettingsDialogs;

/**
 * One click listener shared by six actions (codes 1, 2, 3, 10, 12 and 13). The action code selects the handler and fixes
 * the runtime types that target and argument must have.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int action;

    /**
     * Nothing checks the code or the argument types here. A mismatch shows up only on the first
     * click.
     */
    public ActionClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Any code not listed, such as 4 or 11, matches no case, so the click does nothing.
        switch (action) {
            case 1:
                // For code 1 the Dialog is the target. A wrong runtime type makes this cast throw
                // ClassCastException inside the click.
                DialogHelper.onPrintCancelClick((Dialog) target,
                        (PrintDialogCallback) argument, view);
                break;
            case 2:
                DialogHelper.onPrintGallerySaveClick((PrintGalleryEntity) target,
                        (PrintGalleryDialogCallback) argument, view);
                break;
            case 3:
                DialogHelper.onPrintGalleryShareClick((PrintGalleryEntity) target,
                        (Context) argument, view);
                break;
            case 10:
                ThumbnailsLoadedAction.onPlayPauseClick((ECThumbnailSelectionActivity) target,
                        (ActivityEcThumbnailSelectionBinding) argument, view);
                break;
            case 12:
                // Codes 12 and 13 reverse the order used by code 1: the binding is the target and
                // the Dialog is the argument. Passing them swapped fails at the cast.
                SettingsDialogs.onChangePasswordConfirm(
                        (EcDialogChangePasswordBinding) target, (Dialog) argument, view);
                break;
            case 13:
                SettingsDialogs.onDownloadSettingsConfirm(
                        (EcDialogChangeDownloadSettingsBinding) target, (Dialog) argument, view);
                break;
        }
    }
}
