/*
 * Click listener shared by eight dialog buttons. Each instance keeps a dialog, a no-argument
 * callback and a kind code. On click it forwards all three, with the view, to
 * DialogHelper.onPopUpButtonClick for kind 0 or to one of seven ECDialogUtil handlers for the
 * other kinds.
 */
package com.elsadex.instaxbo19.dialog;

import android.app.Dialog;
import android.view.View;

import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil;

import kotlin.jvm.functions.Function0;

public final class DialogActionClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public final Function0 callback;

  public final int kind;

  @Override
  public final void onClick(View view) {
    // Kinds 0 to 6 each have their own case. Kind 7 and any value outside 0 to 6 fall through to
    // saveWithFrameClick.
    switch (this.kind) {
      case 0:
          DialogHelper.onPopUpButtonClick(this.dialog, this.callback, view);
          return;
      case 1:
          ECDialogUtil.emptyGalleryPositiveClick(this.dialog, this.callback, view);
          return;
      case 2:
          ECDialogUtil.exitProjectClick(this.dialog, this.callback, view);
          return;
      case 3:
          ECDialogUtil.cancelExitClick(this.dialog, this.callback, view);
          return;
      case 4:
          ECDialogUtil.negativeButtonClick(this.dialog, this.callback, view);
          return;
      case 5:
          ECDialogUtil.positiveButtonClick(this.dialog, this.callback, view);
          return;
      case 6:
          ECDialogUtil.neutralButtonClick(this.dialog, this.callback, view);
          return;
      default:
          ECDialogUtil.saveWithFrameClick(this.dialog, this.callback, view);
          return;
    }
  }

  /**
   * The two constructors differ only in argument order and leave the same state. For example, (f,
   * d, 3) and (d, f, 3) both route clicks to cancelExitClick with dialog d and callback f.
   */
  public DialogActionClickListener(Function0 function0, Dialog dialog, int i) {
    this.kind = i;
    this.callback = function0;
    this.dialog = dialog;
  }

  public DialogActionClickListener(Dialog dialog, Function0 function0, int i) {
    this.kind = i;
    this.dialog = dialog;
    this.callback = function0;
  }
}
