/*
 * Click listener for a dialog built on DialogEnableOrDisableBinding. It keeps the binding, the
 * dialog and a kind code, and on each click it passes all three, with the clicked view, to one of
 * two DialogHelper handlers.
 */
package com.elsadex.instaxbo19.dialog;

import android.app.Dialog;
import android.view.View;

import com.elsadex.instaxbo19.databinding.DialogEnableOrDisableBinding;

public final class BindingDialogClickListener implements View.OnClickListener {
  /**
   * 0 selects onCameraLogSaveClick, and any other value selects on3dLutOkClick.
   */
  public final int kind;

  public final DialogEnableOrDisableBinding binding;

  public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogHelper.onCameraLogSaveClick(this.binding, this.dialog, view);
                return;
            // Every kind other than 0 lands here, not only 1.
            default:
                DialogHelper.on3dLutOkClick(this.binding, this.dialog, view);
                return;
        }
    }

    public BindingDialogClickListener(DialogEnableOrDisableBinding dialogEnableOrDisableBinding, Dialog dialog, int i) {
        this.kind = i;
        this.binding = dialogEnableOrDisableBinding;
        this.dialog = dialog;
    }
}
