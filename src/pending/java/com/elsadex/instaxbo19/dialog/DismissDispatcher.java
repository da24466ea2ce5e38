/*
 * Dismiss listener that keeps an untyped target and a kind code. On dismissal it casts the target
 * to the type the kind expects, either a Dialog, a ProgressDialog, a Function0 or a BaseActivity,
 * and calls the matching static handler with it and the dismissed dialog.
 */
package com.elsadex.instaxbo19.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.InputDialog;
import com.elsadex.instaxbo19.ui.BaseActivity;

import kotlin.jvm.functions.Function0;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
  public final int kind;

  /**
   * The caller must pair it with the right kind: a Dialog for 0, a ProgressDialog for 1, a
   * Function0 for 2, and a BaseActivity for any other value. Otherwise the cast fails when the
   * dialog is dismissed.
   */
  public final Object target;

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    switch (this.kind) {
      case 0:
          DialogHelper.onActiveDialogDismiss((Dialog) this.target, dialogInterface);
          return;
      case 1:
          ProgressDialog.onDismiss((ProgressDialog) this.target, dialogInterface);
          return;
      case 2:
          InputDialog.onDismissed((Function0) this.target, dialogInterface);
          return;
      default:
          BaseActivity.checkAndShowTutorialDismiss((BaseActivity) this.target, dialogInterface);
          return;
    }
  }

  public DismissDispatcher(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }
}
