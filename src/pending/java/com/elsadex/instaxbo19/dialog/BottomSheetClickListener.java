/*
 * Click listener for a BottomSheetDialog that forwards the sheet, a no-argument callback and the
 * clicked view to a DialogHelper handler chosen by kind.
 */
package com.elsadex.instaxbo19.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

public final class BottomSheetClickListener implements View.OnClickListener {
  public final BottomSheetDialog dialog;

  public final Function0 callback;
  /**
   * 0 routes to onDownloadOptionClick, and any other value routes to onShareOptionClick.
   */
  public final int kind;

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
          DialogHelper.onDownloadOptionClick(this.dialog, this.callback, view);
          return;
      default:
          DialogHelper.onShareOptionClick(this.dialog, this.callback, view);
          return;
    }
  }

  /**
   * The fields are only stored here. Nothing is called until a click arrives.
   */
  public BottomSheetClickListener(BottomSheetDialog bottomSheetDialog, Function0 function0, int i) {
    this.kind = i;
    this.dialog = bottomSheetDialog;
    this.callback = function0;
  }
}
