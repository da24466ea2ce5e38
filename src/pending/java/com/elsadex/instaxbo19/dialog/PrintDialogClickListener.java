/*
 * Click listener for the print gallery dialog. The constructor that is called fixes the kind, and
 * that kind picks between the delete handler and the cancel handler, each of which gets the
 * dialog, the callback and the view.
 */
package com.elsadex.instaxbo19.dialog;

import android.app.Dialog;
import android.view.View;

public final class PrintDialogClickListener implements View.OnClickListener {
  public final PrintGalleryDialogCallback callback;

  public final Dialog dialog;
  public final int kind;

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
          DialogHelper.onGalleryDeleteClick(this.dialog, this.callback, view);
          return;
      default:
          DialogHelper.onPrintGalleryCancelClick(this.dialog, this.callback, view);
          return;
    }
  }

  /**
   * With the dialog first, kind is 1, so clicks go to onPrintGalleryCancelClick.
   */
  public PrintDialogClickListener(Dialog dialog, PrintGalleryDialogCallback callback) {
    this.kind = 1;
    this.dialog = dialog;
    this.callback = callback;
  }

  /**
   * With the callback first, kind is 0, so clicks go to onGalleryDeleteClick.
   */
  public PrintDialogClickListener(PrintGalleryDialogCallback callback, Dialog dialog) {
    this.kind = 0;
    this.callback = callback;
    this.dialog = dialog;
  }
}
