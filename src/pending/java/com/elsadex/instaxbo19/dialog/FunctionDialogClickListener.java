/*
 * Click listener that passes a one-argument function, a dialog and the clicked view to one of two
 * DialogHelper button handlers, chosen by kind.
 */
package com.elsadex.instaxbo19.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionDialogClickListener implements View.OnClickListener {
  public final Function1 function;

  public final Dialog dialog;
  /**
   * 0 selects onBluetoothErrorButtonClick, and any other value selects onFwUpdateCancelClick.
   */
  public final int kind;

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
          DialogHelper.onBluetoothErrorButtonClick(this.function, this.dialog, view);
          return;
      default:
          DialogHelper.onFwUpdateCancelClick(this.function, this.dialog, view);
          return;
    }
  }

  public FunctionDialogClickListener(Function1 function1, Dialog dialog, int i) {
    this.kind = i;
    this.function = function1;
    this.dialog = dialog;
  }
}
