/*
 * A click listener that holds a one-argument callback, a context and a dialog. On click, it passes
 * them with the clicked view to one of two static InputDialog handlers.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TextEditDialogClickListener implements View.OnClickListener {
   // Selects which callback onClick() forwards to.
   public final int classId;
   public final Function1 callback;
   public final Context context;
   public final Dialog dialog;

   public TextEditDialogClickListener(Function1 callback, Context context, Dialog dialog, int classId) {
      this.classId = classId;
      this.callback = callback;
      this.context = context;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.classId) {
      case 0:
         InputDialog.onClick$lambda$4(this.callback, this.context, this.dialog, view);
         return;
      // Selector 0 takes onClick$lambda$4, and every other value, not just 1, takes
      // onClick$lambda$5.
      default:
         InputDialog.onClick$lambda$5(this.callback, this.context, this.dialog, view);
         return;
      }
   }
}
