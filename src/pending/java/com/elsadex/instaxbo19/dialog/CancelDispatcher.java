/*
 * Cancel listener that keeps an untyped target and a kind code. When the dialog is cancelled, it
 * casts the target to the type that the kind expects and hands it, with the dialog, to the
 * matching handler.
 */
package com.elsadex.instaxbo19.dialog;

import android.content.DialogInterface;

import com.journeyapps.barcodescanner.CaptureManager;

public final class CancelDispatcher implements DialogInterface.OnCancelListener {
  public final int kind;

  /**
   * The target must match the kind: PrintDialogCallback for 0, PrintGalleryDialogCallback for 1,
   * and CaptureManager for any other value. A mismatch surfaces as a ClassCastException at cancel
   * time, not at construction.
   */
  public final Object target;

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    switch (this.kind) {
      case 0:
          DialogHelper.onPrintCancelListener((PrintDialogCallback) this.target, dialogInterface);
          return;
      case 1:
          DialogHelper.onPrintGalleryCancelListener((PrintGalleryDialogCallback) this.target, dialogInterface);
          return;
      default:
          CaptureManager.b((CaptureManager) this.target, dialogInterface);
          return;
    }
  }

  public CancelDispatcher(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }
}
