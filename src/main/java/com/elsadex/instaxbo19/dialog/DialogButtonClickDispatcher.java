package com.elsadex.instaxbo19.dialog;

import android.content.DialogInterface;

import com.elsadex.instaxbo19.ui.ConfirmUpdateDialog;
import com.elsadex.instaxbo19.ui.settings.ConfirmDeleteFileDialog;
import com.elsadex.instaxbo19.ui.settings.FileDetailsDialog;

/**
 * Dialog-button listener with no stored target. kind picks one of three static handlers (2 to 4),
 * and each gets the dialog and the which-button value unchanged.
 */
public final class DialogButtonClickDispatcher implements DialogInterface.OnClickListener {
  public final int kind;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (this.kind) {
      case 2:
          ConfirmUpdateDialog.onDialogClick(dialogInterface, i);
          return;
      case 3:
          ConfirmDeleteFileDialog.ignoreDialogResult(dialogInterface, i);
          return;
      // Kind 4, and every kind other than 2 and 3, ends here.
      default:
          FileDetailsDialog.ignoreDialogResult(dialogInterface, i);
          return;
    }
  }

  public DialogButtonClickDispatcher(int i) {
    this.kind = i;
  }
}
