package com.elsadex.instaxbo19.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity;
import com.elsadex.instaxbo19.databinding.ActivityEcGalleryDetailBinding;
import com.elsadex.instaxbo19.databinding.ActivityEcThumbnailSelectionBinding;
import com.elsadex.instaxbo19.databinding.ActivityEcVideoPreviewBinding;
import com.elsadex.instaxbo19.databinding.EcDialogChangeDownloadSettingsBinding;
import com.elsadex.instaxbo19.databinding.EcDialogChangePasswordBinding;
import com.elsadex.instaxbo19.databinding.EcDialogInstaxUpGuidanceBinding;
import com.elsadex.instaxbo19.dialog.DialogHelper;
import com.elsadex.instaxbo19.dialog.PrintDialogCallback;
import com.elsadex.instaxbo19.dialog.PrintGalleryDialogCallback;
import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel;
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditor;
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditorBottomMenu;
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ECVideoPreviewActivity;
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.PlayerSetupAction;
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAActivity;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailActivity;
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.UpGuidanceVideoDialog;
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ThumbnailsLoadedAction;
import com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.MediaListAdapter;
import com.elsadex.instaxbo19.evocinema.ui.settings.dialog.SettingsDialogs;
import com.elsadex.instaxbo19.ui.notification.NotificationListItem;
import com.elsadex.instaxbo19.ui.notification.NotificationViewHolder;
import com.elsadex.instaxbo19.ui.settings.NotificationViewActivity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function1;

/**
 * One click listener shared by seventeen actions. The action code selects the handler and fixes
 * the runtime types that target and argument must have.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int action;

    /**
     * Nothing is checked here. A wrong pairing of action and object types surfaces as a
     * ClassCastException only when the view is clicked.
     */
    public ActionClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Codes are positional. Renumbering a case changes the behaviour of every place that
        // constructs the listener with that code.
        switch (action) {
            case 0:
                ImageListAdapter.ViewHolder.onCapturedImageClick((ImageListAdapter) target,
                        (ImageListAdapter.ViewHolder) argument, view);
                break;
            case 1:
                DialogHelper.onPrintCancelClick((Dialog) target,
                        (PrintDialogCallback) argument, view);
                break;
            case 2:
                // For codes 2 and 3 the target is the gallery entity. The argument is a callback
                // for 2 and a Context for 3.
                DialogHelper.onPrintGallerySaveClick((PrintGalleryEntity) target,
                        (PrintGalleryDialogCallback) argument, view);
                break;
            case 3:
                DialogHelper.onPrintGalleryShareClick((PrintGalleryEntity) target,
                        (Context) argument, view);
                break;
            case 4:
                TextEditor.notifyTextRemoveClick((TextEditor) target, (View) argument, view);
                break;
            case 5:
                TextEditorBottomMenu.TextSeekbarHelper.onResetButtonClicked((TextEditorBottomMenu) target,
                        (TextEditorBottomMenu.TextSeekbarHelper) argument, view);
                break;
            case 6:
                // Codes 6 and 10 take the activity as target and the binding as argument. Codes 8
                // and 9 take them the other way round.
                PlayerSetupAction.togglePlayPause((ECVideoPreviewActivity) target,
                        (ActivityEcVideoPreviewBinding) argument, view);
                break;
            case 7:
                // The popup window is the target and the activity the argument.
                ERAActivity.onOptionsMenuClick((PopupWindow) target,
                        (ERAActivity) argument, view);
                break;
            case 8:
                ECGalleryDetailActivity.toggleItemInfoContainer((ActivityEcGalleryDetailBinding) target,
                        (ECGalleryDetailActivity) argument, view);
                break;
            case 9:
                UpGuidanceVideoDialog.onCloseClicked((EcDialogInstaxUpGuidanceBinding) target,
                        (UpGuidanceVideoDialog) argument, view);
                break;
            case 10:
                ThumbnailsLoadedAction.onPlayPauseClick((ECThumbnailSelectionActivity) target,
                        (ActivityEcThumbnailSelectionBinding) argument, view);
                break;
            case 11:
                MediaListAdapter.dispatchItemClick((MediaListAdapter) target,
                        (SelectiveTransferListModel) argument, view);
                break;
            case 12:
                SettingsDialogs.onChangePasswordConfirm(
                        (EcDialogChangePasswordBinding) target, (Dialog) argument, view);
                break;
            case 13:
                SettingsDialogs.onDownloadSettingsConfirm(
                        (EcDialogChangeDownloadSettingsBinding) target, (Dialog) argument, view);
                break;
            case 14:
                // The target is the details callback, invoked with the notification item.
                NotificationViewHolder.invokeDetailsClick((Function1) target,
                        (NotificationListItem) argument, view);
                break;
            case 15:
                // The argument must be a String, or the cast fails on click.
                NotificationViewActivity.openRedirectUrl(
                        (NotificationViewActivity) target, (String) argument, view);
                break;
            // Code 16 and any unknown code land here, so an out-of-range code fails its casts
            // unless the target is a Snackbar.
            default:
                Snackbar.a((Snackbar) target, (View.OnClickListener) argument, view);
                break;
        }
    }
}
